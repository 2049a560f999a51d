/*
 * bindEvent subscribes the activity once to five event types: three on the app-wide EventCenter
 * and two on the plug-in's own PluginBus. The two consume methods then test each event's type and
 * call the matching activity handler, and they do so only while invoke is set.
 */
package com.yy.mobile.ui.common;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ModifyPwdKickOffEvent;
import com.yy.mobile.plugin.main.events.NavigationInfoEvent;
import com.yy.mobile.plugin.main.events.PageBackModeEvent;
import com.yy.mobile.plugin.main.events.SendFeedbackEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.ui.webviewutil.event.WebModalEvent;

/**
 * Hands JsSupportWebAcitivity its @BusEvent events while bound: navigation info and page back
 * modes from the plug-in bus, feedback, kick-off and close-button events from the app bus.
 */
public class JsSupportWebAcitivity$$EventBinder extends EventProxy<JsSupportWebAcitivity> {
    @Override
    public void bindEvent(JsSupportWebAcitivity target) {
        // Only the first call gets through compareAndSet, so binding again neither swaps the
        // target nor doubles the subscriptions.
        if (invoke.compareAndSet(false, true)) {
            // target is set before subscribing, so an event delivered at once already has its
            // activity.
            this.target = target;
            mSniperDisposableList.add(EventCenter.getDefault().observeEvent(SendFeedbackEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observeEvent(ModifyPwdKickOffEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observeEvent(WebModalEvent.class, true, true).subscribe(mProjectConsumer));
            // The plug-in bus subscriptions use mPluginConsumer rather than mProjectConsumer,
            // which keeps them apart from the app-bus ones.
            mSniperDisposableList.add(PluginBus.INSTANCE.get().observeEvent(NavigationInfoEvent.class, true, true).subscribe(mPluginConsumer));
            mSniperDisposableList.add(PluginBus.INSTANCE.get().observeEvent(PageBackModeEvent.class, true, true).subscribe(mPluginConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event) {
        // While invoke is false nothing is delivered, so the handlers never run without a bound
        // target.
        if (invoke.get()) {
            if (event instanceof SendFeedbackEvent) {
                target.onSendFeedback((SendFeedbackEvent) event);
            }
            if (event instanceof ModifyPwdKickOffEvent) {
                target.onModifyPwdKickOff((ModifyPwdKickOffEvent) event);
            }
            if (event instanceof WebModalEvent) {
                target.onWebCloseButtonState((WebModalEvent) event);
            }
        }
    }

    @Override
    public void pluginEventConsume(Object event) {
        if (invoke.get()) {
            // Types are tested with separate ifs, the same way as in projectEventConsume.
            if (event instanceof NavigationInfoEvent) {
                target.onSharpInfos((NavigationInfoEvent) event);
            }
            if (event instanceof PageBackModeEvent) {
                target.onSetPageBackMode((PageBackModeEvent) event);
            }
        }
    }
}
