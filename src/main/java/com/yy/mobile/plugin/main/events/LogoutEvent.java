package com.yy.mobile.plugin.main.events;

/**
 * Posted by the host's sign-in when the user has logged out.
 */
public class LogoutEvent {
}
