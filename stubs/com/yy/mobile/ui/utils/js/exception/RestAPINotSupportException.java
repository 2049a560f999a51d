// Stand-in for the host's JS/REST bridge: no registered API handles the URI.
package com.yy.mobile.ui.utils.js.exception;

public class RestAPINotSupportException extends Exception {
    public RestAPINotSupportException(String uri) {
        super("REST API not supported: " + uri);
        this.uri = uri;
    }

    private String uri;

    public String getUriString() {
        return uri;
    }
}
