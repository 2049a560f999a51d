/*
 * Wraps one DownLoadResult fixed at construction; the getter returns that object unchanged, with
 * no null check.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.download.DownLoadResult;

/**
 * Posted when a download ends, with how it ended.
 */
public class DownloadResultEvent {
    private final DownLoadResult result;

    public DownloadResultEvent(DownLoadResult result) {
        this.result = result;
    }

    public DownLoadResult getResult() {
        return result;
    }
}
