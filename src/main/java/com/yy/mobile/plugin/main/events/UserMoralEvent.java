/*
 * Holds the raw long score as given. Dividing by 100 for display is left to the readers.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Answer to a user-moral query: the score in hundredths (8750 is 87.5).
 */
public class UserMoralEvent {
    private final long moralValue;

    public UserMoralEvent(long moralValue) {
        this.moralValue = moralValue;
    }

    public long getMoralValue() {
        return moralValue;
    }
}
