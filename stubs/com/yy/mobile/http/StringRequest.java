// Stand-in for the host's HTTP library: a GET whose answer is the body text.
package com.yy.mobile.http;

import java.util.Map;

public class StringRequest {
    final Map<String, String> headers;
    final String url;
    final HttpResponseListener<String> listener;
    final HttpErrorListener errorListener;

    public StringRequest(Map<String, String> headers, String url, HttpResponseListener<String> listener,
                         HttpErrorListener errorListener) {
        this.headers = headers;
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }
}
