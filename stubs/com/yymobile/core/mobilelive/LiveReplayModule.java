// Stand-in for the host app's live/replay module (sign-in history among its requests).
package com.yymobile.core.mobilelive;

public interface LiveReplayModule {
    /** Asks for a user's sign-in history; the answer comes as a SignHistoryEvent. */
    void requestSignHistory(long uid);
}
