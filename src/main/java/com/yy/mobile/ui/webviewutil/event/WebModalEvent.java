/*
 * Immutable event carrying a single flag, fixed at construction, that says whether the page's
 * close button should be shown.
 */
package com.yy.mobile.ui.webviewutil.event;

/**
 * Posted when a page asks for its close button to be shown (or hidden).
 */
public class WebModalEvent {
    private final boolean closeShown;

    public WebModalEvent(boolean closeShown) {
        this.closeShown = closeShown;
    }

    public boolean isCloseShown() {
        return closeShown;
    }
}
