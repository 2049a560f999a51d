/*
 * Checks that download events drive a single notification with id 1000. It is created from a
 * DownloadTaskEvent, updated with progress, and removed on a success result. Notifications only
 * appear after the lazy task started with the plug-in has run on another thread. That is why the
 * first event is posted repeatedly until the notification exists. The remaining events are then
 * posted once each.
 */
package com.yy.mobile.ui.setting;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.yy.mobile.EventCenter;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.event.EntLiveGetCoreEvent;
import com.yy.mobile.plugin.main.events.DownloadProgressEvent;
import com.yy.mobile.plugin.main.events.DownloadResultEvent;
import com.yy.mobile.plugin.main.events.DownloadTaskEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yymobile.core.download.DownLoadResult;
import com.yymobile.core.download.DownloadTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Download events shown in notification 1000 once the start's lazy task has run. */
@RunWith(RobolectricTestRunner.class)
public class DownLoadNotificationTest {

    @Test
    public void downloadEventsShowUpdateAndClearNotification1000() throws Exception {
        PluginHost host = PluginHost.start();
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
        // Posted on RxBus before any download event is sent.
        RxBus.getDefault().post(new EntLiveGetCoreEvent());
        DownloadTask task = new DownloadTask("game.apk", "Game", "http://download.example/game.apk", "", "game.apk", "");
        // the lazy task runs on an IO thread: announce the task until its notification shows
        assertTrue(PluginHost.await(() -> {
            // Posting inside the condition repeats the announcement on each check, so one sent
            // before the handler is listening is not the only chance.
            EventCenter.getDefault().post(new DownloadTaskEvent(task, ""));
            return notifications.getNotification(1000) != null;
        }));
        Notification shown = notifications.getNotification(1000);
        assertEquals("Game", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("game.apk", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's content intent carries the "DOWNLOAD" action.
        assertEquals("DOWNLOAD", shadowOf(shown.contentIntent).getSavedIntent().getAction());

        EventCenter.getDefault().post(new DownloadProgressEvent(30, 100));
        // A progress event updates notification 1000 in place, so there is still exactly one
        // notification.
        assertEquals(1, notifications.size());
        assertEquals(30, notifications.getNotification(1000).extras.getInt(Notification.EXTRA_PROGRESS));
        assertEquals(100, notifications.getNotification(1000).extras.getInt(Notification.EXTRA_PROGRESS_MAX));

        EventCenter.getDefault().post(new DownloadResultEvent(DownLoadResult.DownloadSuccess));
        // A DownloadSuccess result removes notification 1000.
        assertNull(notifications.getNotification(1000));
    }
}
