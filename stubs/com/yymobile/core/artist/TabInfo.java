// Stand-in for the host's tab model: type, title, state and extra data.
package com.yymobile.core.artist;

public class TabInfo {
    public int type;
    public String title;
    public int state;
    public Object data;

    public TabInfo(int type, String title, int state, Object data) {
        this.type = type;
        this.title = title;
        this.state = state;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }
}
