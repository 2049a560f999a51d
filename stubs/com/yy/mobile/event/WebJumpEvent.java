// Stand-in for the host app's web jump event: a page asked to open a URL after it closed.
package com.yy.mobile.event;

public class WebJumpEvent {
    public static final int TYPE_OPEN_URL = 1;

    private final int type;
    private final String url;

    public WebJumpEvent(int type, String url) {
        this.type = type;
        this.url = url;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
