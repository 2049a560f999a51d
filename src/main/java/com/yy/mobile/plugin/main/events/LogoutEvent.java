package com.yy.mobile.plugin.main.events;

/**
 * Sent when the user has logged out.
 */
public class LogoutEvent {
}
