// Stand-in for the host's HTTP library: why a request failed (status code, or -1 for no answer).
package com.yy.mobile.http;

public class RequestError extends Exception {
    public final int statusCode;

    public RequestError(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "RequestError{statusCode=" + statusCode + ", message=" + getMessage() + "}";
    }

    /** The body the server answered with, when it answered. */
    public String responseData;
}
