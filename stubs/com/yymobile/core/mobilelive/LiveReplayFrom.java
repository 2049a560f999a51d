// Stand-in for the host's live replay entry points (where a replay was opened from).
package com.yymobile.core.mobilelive;

public class LiveReplayFrom {
    public static final int ANCHOR_PAGE = 1;
}
