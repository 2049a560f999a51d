// Stand-in for the host's AB test SDK: keeps the settings it is given; no experiments are fetched.
package com.yy.abtest;

import android.content.Context;
import android.util.Log;

public class ABTestSdk {
    private static final ABTestSdk INSTANCE = new ABTestSdk();
    private ABTestDelegate delegate;
    private boolean useDebugEnv;
    private String channel;
    private long uid;

    public static ABTestSdk getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String hiidoId, String appId) {
        Log.i("ABTestSdk", "init hiidoId=" + hiidoId + " appId=" + appId);
    }

    public long getUid() {
        return uid;
    }

    public Editor edit() {
        return new Editor();
    }

    public class Editor {
        private ABTestDelegate newDelegate = delegate;
        private boolean newUseDebugEnv = useDebugEnv;
        private String newChannel = channel;
        private long newUid = uid;

        public Editor setDelegate(ABTestDelegate value) {
            newDelegate = value;
            return this;
        }

        public Editor setUseDebugEnv(boolean value) {
            newUseDebugEnv = value;
            return this;
        }

        public Editor setChannel(String value) {
            newChannel = value;
            return this;
        }

        public Editor setUid(long value) {
            newUid = value;
            return this;
        }

        public void commit() {
            delegate = newDelegate;
            useDebugEnv = newUseDebugEnv;
            channel = newChannel;
            uid = newUid;
        }
    }
}
