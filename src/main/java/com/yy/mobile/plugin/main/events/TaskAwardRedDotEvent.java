/*
 * Holds one final flag, read with isShow. The DelayTaskImpl binder passes it to
 * onTaskAwardRedDotState.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Whether the task award red dot is to be shown.
 */
public class TaskAwardRedDotEvent {
    private final boolean show;

    public TaskAwardRedDotEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
