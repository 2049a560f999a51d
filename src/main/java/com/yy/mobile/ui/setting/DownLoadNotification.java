/*
 * Keeps one download notification up to date from download events, through a single shared
 * instance. init must run first. It stores the context, gets the NotificationManager, creates the
 * builder and subscribes to events. Each handler then edits that one builder and posts under the
 * same id, so every update replaces the last. A task event sets the title and text, progress
 * events move the bar, and a successful result removes the notification.
 */
package com.yy.mobile.ui.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.DownloadProgressEvent;
import com.yy.mobile.plugin.main.events.DownloadResultEvent;
import com.yy.mobile.plugin.main.events.DownloadTaskEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.download.DownLoadResult;
import com.yymobile.core.download.DownloadTask;

public class DownLoadNotification implements EventCompat {
    private static final String TAG = "DownLoadNotification";
    private static DownLoadNotification INSTANCE = new DownLoadNotification();
    private Context context;
    private NotificationManager notificationManager = null;
    private NotificationCompat.Builder builder = null;
    /**
     * A fixed id means all posts replace a single notification rather than stacking.
     */
    private Integer notificationId = 1000;
    protected DownloadTask downloadTask;
    private Intent downloadIntent = null;
    private PendingIntent contentIntent = null;

    private DownLoadNotification() {
    }

    public static synchronized DownLoadNotification getInstance() {
        return INSTANCE;
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Any failure is only logged. Fields not assigned by then stay null, and handlers that use
        // them would fail later.
        try {
            this.context = context;
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            builder = new NotificationCompat.Builder(this.context);
            builder.setSmallIcon(android.R.drawable.stat_sys_download);
            // Bound once the builder and manager are set, so no event finds them null.
            onEventBind();

            downloadIntent = new Intent("DOWNLOAD");
            // Request code 0 and flags 0 give a PendingIntent whose tap starts an activity for the
            // "DOWNLOAD" action. It is attached to every posted notification.
            contentIntent = PendingIntent.getActivity(this.context, 0, downloadIntent, 0);
        } catch (Throwable th) {
            Logger.error(TAG, th);
        }
    }

    @BusEvent
    public void onDownLoadProgress(DownloadProgressEvent progressEvent) {

        long bytesRead = progressEvent.getDownloadedBytes();
        long bytesTotal = progressEvent.getTotalBytes();

        // setProgress takes ints, so the byte counts are cast. With indeterminate false, 512 read
        // of 2048 total shows a quarter-full bar.
        builder.setProgress((int) bytesTotal, (int) bytesRead, false);

        builder.setContentIntent(contentIntent);

        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    @BusEvent
    public void setNotificationInfo(DownloadTaskEvent taskEvent) {
        final DownloadTask task = taskEvent.getTask();
        taskEvent.getDownloadInfoExtra();
        // A null task leaves the builder and the last posted notification untouched.
        if (task == null) {
            return;
        }
        downloadTask = task;
        builder.setTicker("开始下载  " + task.name);
        builder.setContentText(downloadTask.description);
        builder.setContentIntent(contentIntent);
        // An empty task name falls back to the download_start string for the title. The ticker
        // still uses the raw name.
        builder.setContentTitle(StringUtils.isEmpty(downloadTask.name) ? context.getString(R.string.download_start) : downloadTask.name);

        Notification notification = builder.build();
        notificationManager.notify(notificationId, notification);
    }

    @BusEvent
    public void onDownLoadResult(DownloadResultEvent resultEvent) {
        DownLoadResult result = resultEvent.getResult();
        // Only DownloadSuccess is handled. Any other result leaves the notification showing its
        // last state.
        switch (result) {
            case DownloadSuccess:
                notificationManager.cancel(notificationId);
                break;

        }
    }

    /**
     * Created on the first onEventBind and then reused, so later binds go through the same
     * binder's once-only guard.
     */
    private EventBinder eventBinder;

    @Override
    public void onEventBind() {
        if (eventBinder == null) {
            eventBinder = new DownLoadNotification$$EventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        // A no-op when onEventBind never ran.
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }
}
