/*
 * Keeps one process-wide boolean that any caller can set and read through the shared instance;
 * nothing here acts on the flag itself.
 */
package com.yy.mobile.ui.webviewutil;

/**
 * Remembers that a web page was closed with its close button, so the web pages below it close too
 * when they come back.
 */
public final class WebCloseManager {
    private static final WebCloseManager INSTANCE = new WebCloseManager();
    /**
     * Volatile, so a value set on one thread is seen by readers on other threads without locking.
     */
    private volatile boolean showing;

    private WebCloseManager() {
    }

    public static WebCloseManager getInstance() {
        return INSTANCE;
    }

    public boolean isShowing() {
        return showing;
    }

    public void setShowing(boolean showing) {
        this.showing = showing;
    }
}
