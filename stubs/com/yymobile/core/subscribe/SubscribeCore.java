// Stand-in for the host's subscribe (follow) and push service: logs what it is asked; nothing is
// subscribed and push is not registered.
package com.yymobile.core.subscribe;

import android.util.Log;

public class SubscribeCore {
    private static final String TAG = "SubscribeCore";
    public long lastSubscribedUid;
    private boolean scheduleEnabled;

    public void subscribe(long uid) {
        lastSubscribedUid = uid;
        Log.i(TAG, "subscribe " + uid + ": not logged in");
    }

    public boolean isPushRegistered() {
        return false;
    }

    public void registerPush(long uid) {
        Log.i(TAG, "registerPush " + uid);
    }

    public void setScheduleEnabled(boolean enabled) {
        scheduleEnabled = enabled;
    }

    /** The host's batch query of whether uid follows each anchor: logged, no data. */
    public void queryAnchorBatch(long uid, java.util.List<Long> anchorUids) {
        Log.i(TAG, "queryAnchorBatch " + uid + " " + anchorUids + ": no data");
    }
}
