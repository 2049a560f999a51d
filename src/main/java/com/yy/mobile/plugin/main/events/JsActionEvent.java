/*
 * Holds the action name as a plain String; nothing here checks, trims or normalizes it.
 */
package com.yy.mobile.plugin.main.events;

/** A page asks for a named action (e.g. "weekstarclose"). */
public class JsActionEvent {
    private final String action;

    public JsActionEvent(String action) {
        this.action = action;
    }

    public String getAction() { return action; }
}
