/*
 * Carries the replay id as a String, set once, so readers can match it to a replay they show.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted when a live replay was deleted.
 */
public class MobileLiveReplayDeletedEvent {
    private final String replayId;

    public MobileLiveReplayDeletedEvent(String replayId) {
        this.replayId = replayId;
    }

    public String getReplayId() {
        return replayId;
    }
}
