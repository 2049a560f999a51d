// Stand-in for the host app's live/replay module (sign-in history, developer channel view).
package com.yymobile.core.mobilelive;

public interface LiveReplayModule {
    /** Asks for a user's sign-in history; the answer comes as a SignHistoryEvent. */
    void requestSignHistory(long uid);

    /** Opens the developer channel view. */
    void openChannelView();

    /** Whether the user has clicked the red dot of the given kind. */
    boolean isRedDotClicked(String clickType);

    /** Whether leaving the phone-binding page returns to the home page. */
    void setShouldBackHome(boolean shouldBackHome);
}
