// Stand-in for the host's replay entries (where a replay was opened from) and the cover keys of the replay store.
package com.yymobile.core.mobilelive;

public enum LiveReplayFrom {
    ANCHOR_WORKS(1), ANCHOR_PAGE(2);

    public static final String KEY_COVER_START_TIME = "live_replay_cover_start_time";
    public static final String KEY_COVER_URL = "live_replay_cover_url";

    private final int value;

    LiveReplayFrom(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
