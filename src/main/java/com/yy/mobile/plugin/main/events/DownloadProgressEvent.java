/*
 * Holds one progress snapshot as two longs, set once. A reader gets the fraction as
 * downloadedBytes / totalBytes, e.g. 2,500,000 of 10,000,000 is 25%, and must guard against a
 * total of 0.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Posted while a download runs: bytes so far and in total.
 */
public class DownloadProgressEvent {
    private final long downloadedBytes;
    private final long totalBytes;

    public DownloadProgressEvent(long downloadedBytes, long totalBytes) {
        this.downloadedBytes = downloadedBytes;
        this.totalBytes = totalBytes;
    }

    public long getDownloadedBytes() {
        return downloadedBytes;
    }

    public long getTotalBytes() {
        return totalBytes;
    }
}
