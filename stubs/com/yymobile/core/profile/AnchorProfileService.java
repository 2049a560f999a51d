// Stand-in for the host's anchor profile service: the server is not reached here, so each request
// for an anchor's replays logs and answers "no data" (posted on the event bus on the main thread).
package com.yymobile.core.profile;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.mobile.EventCenter;

public class AnchorProfileService {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void requestRePlayWorks(long anchorUid, String category) {
        answerNoData("requestRePlayWorks", anchorUid, category);
    }

    public void requestMoreRePlayWorks(long anchorUid, String category) {
        answerNoData("requestMoreRePlayWorks", anchorUid, category);
    }

    private void answerNoData(String what, final long anchorUid, String category) {
        Log.i("AnchorProfileService", what + " uid=" + anchorUid + " category=" + category + ": no data");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                EventCenter.getDefault().post(new AnchorRePlayWorksNoDataEvent(anchorUid));
            }
        });
    }
}
