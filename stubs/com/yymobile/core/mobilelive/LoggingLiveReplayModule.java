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

    // Gifts: every gift is a paid gift here; nothing is paid, so a paid gift is answered "unpaid"
    // through the page callback kept in GiftCallbackHolder.
    @Override
    public GiftInfo getGiftInfo(int giftId) {
        return new GiftInfo(com.yymobile.core.gift.GiftConfigType.PaidGift);
    }

    @Override
    public void sendFreeGift(int giftId, long toUid, int num) {
        Log.i(TAG, "sendFreeGift " + giftId + " x" + num + " to " + toUid + ": not in a channel");
    }

    @Override
    public void sendGift(int giftId, long toUid, int num, int from) {
        Log.i(TAG, "sendGift " + giftId + " x" + num + " to " + toUid + ": unpaid");
    }

    @Override
    public void sendPaidGift(int giftId, long toUid, int num, int from, java.util.Map<String, String> detail, boolean combo) {
        Log.i(TAG, "sendPaidGift " + giftId + " x" + num + " to " + toUid + " " + detail + ": unpaid");
        final com.yy.mobile.util.javascript.apiModule.IApiModule.JsCallback callback = detail == null ? null
                : com.yymobile.core.gift.GiftCallbackHolder.callbackMap.remove(String.valueOf(detail.get("callbackKey")));
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(
                    () -> callback.invokeCallback("'{\"code\":-1,\"msg\":\"unpaid\"}'"));
        }
    }

    @Override
    public void queryFreeGift() {
        Log.i(TAG, "queryFreeGift: no data");
    }

    public boolean shouldBackHome;

    @Override
    public void setShouldBackHome(boolean shouldBackHome) {
        Log.i(TAG, "setShouldBackHome " + shouldBackHome);
        this.shouldBackHome = shouldBackHome;
    }

    @Override
    public com.yy.mobile.ui.startask.TaskView createTaskView() {
        Log.i(TAG, "createTaskView");
        return new com.yy.mobile.ui.startask.TaskView();
    }

    private boolean pendingBindPhoneReport;

    @Override
    public boolean isPendingBindPhoneReport() {
        return pendingBindPhoneReport;
    }

    @Override
    public void setPendingBindPhoneReport(boolean pending) {
        Log.i(TAG, "setPendingBindPhoneReport " + pending);
        pendingBindPhoneReport = pending;
    }
}
