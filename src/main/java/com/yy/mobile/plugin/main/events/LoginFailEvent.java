/*
 * Carries a failure code and message, fixed at construction. It has the same fields as
 * LoginFailedEvent but is a distinct type, so a reader listening for one does not receive the
 * other.
 */
package com.yy.mobile.plugin.main.events;

/** Posted by the host's sign-in when a login failed (a page waiting on ui.showLoginPage is told). */
public class LoginFailEvent {
    private final int errorCode;
    private final String errorMessage;

    public LoginFailEvent(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
