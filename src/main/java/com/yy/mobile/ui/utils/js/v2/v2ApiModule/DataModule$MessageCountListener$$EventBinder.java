/*
 * Relays QuerySingleMessageNotifyEvent to a bound MessageCountListener, delivering through
 * mPluginConsumer and pluginEventConsume instead of the project pair the other binders use.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QuerySingleMessageNotifyEvent;

/**
 * Binder for MessageCountListener that listens on the "plugin_pluginunionmain" plugin bus, not the
 * default EventCenter.
 */
public class DataModule$MessageCountListener$$EventBinder extends EventProxy<DataModule.MessageCountListener> {
    public void pluginEventConsume(Object msg) {
        // Events are passed on only after bindEvent has set invoke to true.
        if (invoke.get()) {
            if (msg instanceof QuerySingleMessageNotifyEvent) {
                ((DataModule.MessageCountListener) target).onQuerySingleMessageNotifyCenterStatusNum((QuerySingleMessageNotifyEvent) msg);
            }
        }
    }

    @Override
    public void bindEvent(DataModule.MessageCountListener target) {
        // The flag is set before the bus check, so once the check fails a later bindEvent cannot
        // retry, even if the bus appears afterwards.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            // If that bus is absent or not an EventCenter, the binder is marked bound but never
            // subscribes, so no events arrive.
            if (EventApi.getPluginBus("plugin_pluginunionmain") == null || !(EventApi.getPluginBus("plugin_pluginunionmain") instanceof EventCenter)) {
                return;
            }
            // The bus is looked up again here instead of being kept, and it is cast now that the
            // check above proved it an EventCenter.
            this.mSniperDisposableList.add(((EventCenter) EventApi.getPluginBus("plugin_pluginunionmain")).register(QuerySingleMessageNotifyEvent.class,true,true).subscribe(this.mPluginConsumer));
        }
    }
}
