package com.yy.mobile.ui.utils.js.exception;

/**
 * A page asked for a REST API (yymobile://...) this client does not support.
 */
public class RestAPINotSupportException extends Exception {
    public RestAPINotSupportException(String api) {
        super("REST API not supported: " + api);
    }
}
