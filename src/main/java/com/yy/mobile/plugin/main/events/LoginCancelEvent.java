package com.yy.mobile.plugin.main.events;

/** Posted by the host's sign-in when the user cancelled a login. */
public class LoginCancelEvent {
}
