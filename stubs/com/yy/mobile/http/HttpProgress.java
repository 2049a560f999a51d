// Stand-in for the host's HTTP library: how much of a request's body has gone (bytes).
package com.yy.mobile.http;

public class HttpProgress {
    private final long progress;
    private final long total;

    public HttpProgress(long progress, long total) {
        this.progress = progress;
        this.total = total;
    }

    public long getProgress() {
        return progress;
    }

    public long getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return progress + "/" + total;
    }
}
