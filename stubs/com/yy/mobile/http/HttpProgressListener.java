// Stand-in for the host's HTTP library: hears a request's progress.
package com.yy.mobile.http;

public interface HttpProgressListener {
    void onProgress(HttpProgress progress);
}
