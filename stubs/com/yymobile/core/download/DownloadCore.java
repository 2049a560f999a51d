// Stand-in for the host's download service: fetches a task's file over HTTP (through the HTTP stand-in) into the
// app's "download" folder and posts the download events (task, progress, result) on the main thread.
package com.yymobile.core.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yy.mobile.EventCenter;
import com.yy.mobile.http.FileLocator;
import com.yy.mobile.http.HttpClient;
import com.yy.mobile.plugin.main.events.DownloadProgressEvent;
import com.yy.mobile.plugin.main.events.DownloadResultEvent;
import com.yy.mobile.plugin.main.events.DownloadTaskEvent;

import java.io.File;

public class DownloadCore {
    private final Handler main = new Handler(Looper.getMainLooper());

    public void download(DownloadTask task) {
        String name = TextUtils.isEmpty(task.fileName) ? Uri.parse(task.url).getLastPathSegment() : task.fileName;
        EventCenter.getDefault().post(new DownloadTaskEvent(task, ""));
        HttpClient.getInstance().download(task.url, new File(FileLocator.getPath(null, "download"), name),
                progress -> main.post(() -> EventCenter.getDefault().post(
                        new DownloadProgressEvent(progress.getProgress(), progress.getTotal()))),
                path -> EventCenter.getDefault().post(new DownloadResultEvent(DownLoadResult.DownloadSuccess)),
                error -> EventCenter.getDefault().post(new DownloadResultEvent(DownLoadResult.DownloadFailed)));
    }
}
