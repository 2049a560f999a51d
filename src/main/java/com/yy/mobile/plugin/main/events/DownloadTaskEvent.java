/*
 * Pairs the task with its extra text; both are set in the constructor and only read afterwards.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.download.DownloadTask;

/**
 * Posted when a download starts: its task and any extra text about it.
 */
public class DownloadTaskEvent {
    private final DownloadTask task;
    /**
     * Free text kept as passed; it may be null or empty, since nothing here checks it.
     */
    private final String downloadInfoExtra;

    public DownloadTaskEvent(DownloadTask task, String downloadInfoExtra) {
        this.task = task;
        this.downloadInfoExtra = downloadInfoExtra;
    }

    public DownloadTask getTask() {
        return task;
    }

    public String getDownloadInfoExtra() {
        return downloadInfoExtra;
    }
}
