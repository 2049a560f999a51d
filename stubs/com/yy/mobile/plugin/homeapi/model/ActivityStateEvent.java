// Stand-in for the host's home API: the home activity's lifecycle state ("ACTIVITY_ONPAUSE" ...).
package com.yy.mobile.plugin.homeapi.model;

public class ActivityStateEvent {
    private final String activityState;

    public ActivityStateEvent(String activityState) {
        this.activityState = activityState;
    }

    public String getActivityState() {
        return activityState;
    }

    public String getState() {
        return activityState;
    }
}
