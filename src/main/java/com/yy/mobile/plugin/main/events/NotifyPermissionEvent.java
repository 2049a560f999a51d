package com.yy.mobile.plugin.main.events;

/**
 * Posted when the app's notification permission may have changed (back from the settings).
 */
public class NotifyPermissionEvent {
}
