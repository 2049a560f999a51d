// Stand-in for the host's live replay module (developer channel view).
package com.yymobile.core.mobilelive;

public interface LiveReplayModule {
    void openChannelView();
}
