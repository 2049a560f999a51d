/*
 * Routes three download events from EventCenter to one DownLoadNotification. bindEvent stores the
 * target and subscribes the shared consumer to the progress, task and result event types, keeping
 * each subscription in mSniperDisposableList. projectEventConsume checks the event's runtime type
 * and calls the matching handler on the target.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.DownloadProgressEvent;
import com.yy.mobile.plugin.main.events.DownloadResultEvent;
import com.yy.mobile.plugin.main.events.DownloadTaskEvent;

public class DownLoadNotification$$EventBinder extends EventProxy<DownLoadNotification> {


    public void projectEventConsume(Object event) {
        // Once the invoke flag is false, incoming events are dropped without reaching the target.
        if (!invoke.get()) return;

        if (event instanceof DownloadProgressEvent) {
            ((DownLoadNotification) target).onDownLoadProgress((DownloadProgressEvent) event);
        }
        if (event instanceof DownloadTaskEvent) {
            ((DownLoadNotification) target).setNotificationInfo((DownloadTaskEvent) event);
        }
        if (event instanceof DownloadResultEvent) {
            ((DownLoadNotification) target).onDownLoadResult((DownloadResultEvent) event);
        }
    }

    @Override
    public void bindEvent(DownLoadNotification object) {
        // compareAndSet turns repeat calls into no-ops while the flag is set, so one event is
        // never delivered twice through duplicate subscriptions.
        if (invoke.compareAndSet(false, true)) {
            target = object;
            mSniperDisposableList.add(EventCenter.getInstance().subscribeEvent(DownloadProgressEvent.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().subscribeEvent(DownloadTaskEvent.class, true)
                    .subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().subscribeEvent(DownloadResultEvent.class, true)
                    .subscribe(mProjectConsumer));
        }
    }
}
