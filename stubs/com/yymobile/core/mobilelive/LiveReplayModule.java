// Stand-in for the host app's live/replay module (sign-in history, developer channel view).
package com.yymobile.core.mobilelive;

public interface LiveReplayModule {
    /** Asks for a user's sign-in history; the answer comes as a SignHistoryEvent. */
    void requestSignHistory(long uid);

    /** Opens the developer channel view. */
    void openChannelView();

    /** Whether the user has clicked the red dot of the given kind. */
    boolean isRedDotClicked(String clickType);
    /** A gift's configuration (its kind). */
    GiftInfo getGiftInfo(int giftId);

    void sendFreeGift(int giftId, long toUid, int num);

    void sendGift(int giftId, long toUid, int num, int from);

    /** Sends a paid gift; detail's "callbackKey" names the page callback in GiftCallbackHolder. */
    void sendPaidGift(int giftId, long toUid, int num, int from, java.util.Map<String, String> detail, boolean combo);

    void queryFreeGift();

    class GiftInfo {
        private final com.yymobile.core.gift.GiftConfigType type;

        public GiftInfo(com.yymobile.core.gift.GiftConfigType type) {
            this.type = type;
        }

        public com.yymobile.core.gift.GiftConfigType getType() {
            return type;
        }
    }

    /** Whether leaving the phone-binding page returns to the home page. */
    void setShouldBackHome(boolean shouldBackHome);

    /** The task area view of the live plug-in. */
    com.yy.mobile.ui.startask.TaskView createTaskView();
    /** Whether the settings page shows the hardware-decode row once: no. */
    default boolean needShowHardwareDecodeSetting() {
        return false;
    }

    default void setNeedShowHardwareDecodeSetting(boolean show) {
    }

    default boolean isHardwareDecodeEnabled() {
        return false;
    }

    /** Asks for a user's live replays (no data here). */
    default void requestLiveReplay(long uid) {
        android.util.Log.i("LiveReplayModule", "requestLiveReplay " + uid + ": no data");
    }

    /** Asks for a user's live state (no data here). */
    default void queryByUid(long uid) {
        android.util.Log.i("LiveReplayModule", "queryByUid " + uid + ": no data");
    }

    /** Whether a bind-phone statistic report waits for the bind result. */
    boolean isPendingBindPhoneReport();

    void setPendingBindPhoneReport(boolean pending);
    /** The live video's width; 0: not in a channel. */
    default int getWidth() {
        return 0;
    }

    /** The live video's height; 0: not in a channel. */
    default int getHeight() {
        return 0;
    }

    default float getScale() {
        return 1.0f;
    }

    /** The live plug-in's true-love card: none here. */
    default com.yy.mobile.ui.truelove.TrueLoveFragment createTrueLoveFragment() {
        return null;
    }
}
