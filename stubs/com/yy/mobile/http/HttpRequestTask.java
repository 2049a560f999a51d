// Stand-in for the host's HTTP library: a POST of parameters and files (multipart when set) with headers, answered
// through its listeners; HttpClient.submitRequest sends it.
package com.yy.mobile.http;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpRequestTask {
    final String url;
    final HttpRequestable params;
    final HttpResponseListener<String> listener;
    final HttpErrorListener errorListener;
    final HttpProgressListener progressListener;
    private final Map<String, String> headers = new LinkedHashMap<>();
    private boolean multipart;

    public HttpRequestTask(String url, HttpRequestable params, HttpResponseListener<String> listener,
                           HttpErrorListener errorListener, HttpProgressListener progressListener) {
        this.url = url;
        this.params = params;
        this.listener = listener;
        this.errorListener = errorListener;
        this.progressListener = progressListener;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public void setMultipart(boolean multipart) {
        this.multipart = multipart;
    }

    public boolean isMultipart() {
        return multipart;
    }
}
