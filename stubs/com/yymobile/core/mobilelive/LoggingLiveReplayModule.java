// Stand-in for the host app's live/replay module: logs each request and answers "no data"
// (a successful SignHistoryEvent without a history), posted on the main thread after the call
// returns, as a reply from the network would come.
package com.yymobile.core.mobilelive;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SignHistoryEvent;

public class LoggingLiveReplayModule implements LiveReplayModule {
    private static final String TAG = "LiveReplayModule";

    @Override
    public void requestSignHistory(long uid) {
        Log.i(TAG, "requestSignHistory uid=" + uid + ": no data");
        new Handler(Looper.getMainLooper()).post(
                () -> EventCenter.getDefault().post(new SignHistoryEvent(true, null, "no data")));
    }

    @Override
    public void openChannelView() {
        Log.i(TAG, "openChannelView");
    }

    @Override
    public boolean isRedDotClicked(String clickType) {
        return false;
    }

    public boolean shouldBackHome;

    @Override
    public void setShouldBackHome(boolean shouldBackHome) {
        Log.i(TAG, "setShouldBackHome " + shouldBackHome);
        this.shouldBackHome = shouldBackHome;
    }
}
