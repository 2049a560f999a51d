/*
 * handled starts false, and handleDismiss sets it true for good because nothing resets it.
 */
package com.yy.mobile.plugin.main.events;

/** The anchor impression (labels) popup was closed. */
public class AnchorImpressionDismissEvent {
    private boolean handled;

    public void handleDismiss() { handled = true; }
    public boolean isHandled() { return handled; }
}
