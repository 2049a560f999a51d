/*
 * Connects a SettingActivity to event buses and routes incoming events to its handler methods.
 * bindEvent subscribes once per binder. Six event types from the app-wide EventCenter feed
 * mProjectConsumer, and CleanCacheSuccessEvent from the pluginunionmain plugin bus feeds
 * mPluginConsumer. The two consume methods pick the handler by the event's runtime type, and both
 * deliver only while invoke is true.
 */
package com.yy.mobile.ui.setting;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent;
import com.yy.mobile.plugin.main.events.CleanCacheSuccessEvent;
import com.yy.mobile.plugin.main.events.LoginStateChangeEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.ModifyPwdKickOffEvent;
import com.yy.mobile.plugin.main.events.PluginActivatedEvent;
import com.yy.mobile.plugin.main.events.ProfileEvent;

public class SettingActivity$$EventBinder extends EventProxy<SettingActivity> {
    public void projectEventConsume(Object event) {
        // Each type check is a separate if rather than else-if, so an object matching several
        // listed types would reach each of their handlers in turn.
        if(invoke.get()) {
            if(event instanceof PluginActivatedEvent) ((SettingActivity)target).onPluginActivated((PluginActivatedEvent)event);
            if(event instanceof LoginSucceedEvent) ((SettingActivity)target).onLoginSucceed((LoginSucceedEvent)event);
            if(event instanceof LoginStateChangeEvent) ((SettingActivity)target).onLoginStateChange((LoginStateChangeEvent)event);
            if(event instanceof ModifyPwdKickOffEvent) ((SettingActivity)target).onModifyPwdKickOff((ModifyPwdKickOffEvent)event);
            if(event instanceof ChannelIdByUidRspEvent) ((SettingActivity)target).onGetChannelIdByUidRsp((ChannelIdByUidRspEvent)event);
            if(event instanceof ProfileEvent) ((SettingActivity)target).onRequestProfile((ProfileEvent)event);
        }
    }

    public void pluginEventConsume(Object event) {
        if(invoke.get()) {
            if(event instanceof CleanCacheSuccessEvent) ((SettingActivity)target).onCleanCacheSuccess((CleanCacheSuccessEvent)event);
        }
    }

    @Override
    public void bindEvent(SettingActivity target){
        // compareAndSet lets only the first call store the target and subscribe. Later calls, with
        // any activity, do nothing, so the same event types are never subscribed twice.
        if(invoke.compareAndSet(false, true)) {
            this.target = target;
            // Each Disposable is kept in mSniperDisposableList so the subscriptions can be
            // disposed of together. LoginStateChangeEvent, two lines below, is the only type
            // observed through the two-argument overload.
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(PluginActivatedEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(LoginSucceedEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(LoginStateChangeEvent.class, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(ModifyPwdKickOffEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(ChannelIdByUidRspEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(ProfileEvent.class, true, true).subscribe(mProjectConsumer));
            // The plugin bus is used only when it exists and is an EventCenter. Otherwise the
            // activity receives no CleanCacheSuccessEvent from it.
            if(EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof EventCenter)
                mSniperDisposableList.add(((EventCenter)EventApi.getPluginBus("plugin_pluginunionmain")).observeEvent(CleanCacheSuccessEvent.class, true, true).subscribe(mPluginConsumer));
        }
    }
}
