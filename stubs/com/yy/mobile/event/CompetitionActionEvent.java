// Stand-in for the host's game competition event: the action a page asks of the competition screen.
package com.yy.mobile.event;

public class CompetitionActionEvent {
    private final int action;

    public CompetitionActionEvent(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }
}
