// Stand-in for the host's subscription (follow) service: the server is not reached here, so each
// follow or unfollow is logged and answered as failed to the SubscribeManager listeners; batch
// queries have no data.
package com.yymobile.core.subscribe;

import android.util.Log;

import java.util.List;

public class SubscribeCore {
    private static final String TAG = "SubscribeCore";

    public void follow(long uid) {
        Log.i(TAG, "follow " + uid + ": not connected");
        SubscribeManager.notifySubscribeResult(uid, false, "not connected");
    }

    public void subscribe(long uid) {
        follow(uid);
    }

    public void unfollow(long uid) {
        Log.i(TAG, "unfollow " + uid + ": not connected");
        SubscribeManager.notifyUnSubscribeResult(uid, false);
    }

    public void queryBookAnchorBatch(long uid, List<?> anchorUids) {
        Log.i(TAG, "queryBookAnchorBatch " + uid + " " + anchorUids + ": no data");
    }
}
