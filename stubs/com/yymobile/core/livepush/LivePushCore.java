// Stand-in for the host's live-push core.
package com.yymobile.core.livepush;

public interface LivePushCore {

    // The host's live-push notices (logged).
    default void pauseLivePush() {
        android.util.Log.i("LivePushCore", "pauseLivePush");
    }

    default void setPauseTime(long time) {
        android.util.Log.i("LivePushCore", "setPauseTime " + time);
    }

    default void reInvokeNotice() {
        android.util.Log.i("LivePushCore", "reInvokeNotice");
    }
}
