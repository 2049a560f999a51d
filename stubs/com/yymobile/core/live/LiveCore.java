// Stand-in for the host's live core: joining a channel (logged, not in a channel afterwards) and the
// anchor-info request (logged, no answer).
package com.yymobile.core.live;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class LiveCore {
    public static class JoinChannelIntent {
        public final long topSid;
        public final long subSid;
        public final String source;
        public final long uid;
        public final Map<String, String> extras;

        private JoinChannelIntent(Builder builder) {
            topSid = builder.topSid;
            subSid = builder.subSid;
            source = builder.source;
            uid = builder.uid;
            extras = builder.extras;
        }

        public static Builder create(long topSid, long subSid) {
            return new Builder(topSid, subSid);
        }

        public static Builder builder(long topSid, long subSid) {
            return create(topSid, subSid);
        }

        public void joinChannel(Context context) {
            join(context);
        }

        public void join(Context context) {
            Log.i("LiveCore", "join channel " + topSid + "/" + subSid + " source=" + source + " uid=" + uid);
        }

        public static class Builder {
            private final long topSid;
            private final long subSid;
            private String source;
            private long uid;
            private Map<String, String> extras;

            Builder(long topSid, long subSid) {
                this.topSid = topSid;
                this.subSid = subSid;
            }

            public Builder setSource(String source) {
                this.source = source;
                return this;
            }

            public Builder setUid(long uid) {
                this.uid = uid;
                return this;
            }

            public Builder setExtras(Map<String, String> extras) {
                this.extras = extras;
                return this;
            }

            public Builder joinChannelFrom(String from) {
                return setSource(from);
            }

            public Builder extendInfo(Map<String, String> extendInfo) {
                return setExtras(extendInfo);
            }

            public JoinChannelIntent build() {
                return new JoinChannelIntent(this);
            }
        }
    }

    public static class LiveUidsCore {
        public void requestAnchorInfo(long topMicId, long uid) {
            Log.i("LiveCore", "requestAnchorInfo " + topMicId + " uid=" + uid + ": no data");
        }

        public void sendLiveUids(java.util.ArrayList<Long> uids, String biz, int moduleId, String type) {
            Log.i("LiveCore", "sendLiveUids " + uids + " biz=" + biz + " moduleId=" + moduleId + " type=" + type);
        }
    }

    // The live-uids protocol request as the plug-in builds it (sent through the protocol service).
    public static class LiveUidsRequest {
        public static class LiveUidsRequestBuilder {
            public String version;
            public String biz;
            public java.util.List<com.yy.mobile.yyprotocol.core.Uint64> uids;
            public Map<String, String> extendInfo = new java.util.HashMap<>();

            @Override
            public String toString() {
                return "LiveUidsRequest{version=" + version + ", biz=" + biz + ", uids=" + uids + ", extendInfo=" + extendInfo + "}";
            }
        }
    }
}
