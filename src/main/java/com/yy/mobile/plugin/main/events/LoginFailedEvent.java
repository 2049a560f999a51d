/*
 * Holds the error code and message, set once; it is a separate type from LoginFailEvent with the
 * same fields, so subscribers choose one by type.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted by the host's sign-in when a login failed.
 */
public class LoginFailedEvent {
    private final int errorCode;
    private final String errorMessage;

    public LoginFailedEvent(int errorCode, String errorMessage) {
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
