/*
 * On bindEvent, the three sign-in event types are subscribed to the project consumer and the three
 * shake types to the plug-in consumer. Each consumer checks the event type and calls the matching
 * method on the fragment. All subscriptions are collected in mSniperDisposableList.
 */
package com.yy.mobile.ui.sharpgirls;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.LoginFailedEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.ShakeCountEvent;
import com.yy.mobile.plugin.main.events.ShakeEndEvent;
import com.yy.mobile.plugin.main.events.ShakeStartEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;

/**
 * Hands WebViewFragment its @BusEvent events while bound: sign-in events from the app bus, shake
 * events from the plug-in bus.
 */
public class WebViewFragment$$EventBinder extends EventProxy<WebViewFragment> {
    @Override
    public void bindEvent(WebViewFragment target) {
        // compareAndSet makes a second bind do nothing, so events are never subscribed twice.
        if (invoke.compareAndSet(false, true)) {
            // The target is set before subscribing, so an event that arrives straight away finds
            // it.
            this.target = target;
            mSniperDisposableList.add(EventCenter.getDefault().observeEvent(LoginFailedEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observeEvent(LoginSucceedEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observeEvent(LogoutEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(PluginBus.INSTANCE.get().observeEvent(ShakeStartEvent.class, true, true).subscribe(mPluginConsumer));
            mSniperDisposableList.add(PluginBus.INSTANCE.get().observeEvent(ShakeEndEvent.class, true, true).subscribe(mPluginConsumer));
            mSniperDisposableList.add(PluginBus.INSTANCE.get().observeEvent(ShakeCountEvent.class, true, true).subscribe(mPluginConsumer));
        }
    }

    @Override
    public void projectEventConsume(Object event) {
        // Events that arrive while invoke is false are dropped.
        if (invoke.get()) {
            // Each event is tested against all three types; one matching none of them is ignored.
            if (event instanceof LoginFailedEvent) {
                target.onLoginFail((LoginFailedEvent) event);
            }
            if (event instanceof LoginSucceedEvent) {
                target.onLoginSucceed((LoginSucceedEvent) event);
            }
            if (event instanceof LogoutEvent) {
                target.onLogout((LogoutEvent) event);
            }
        }
    }

    @Override
    public void pluginEventConsume(Object event) {
        // The same gate applies to plug-in events.
        if (invoke.get()) {
            if (event instanceof ShakeStartEvent) {
                target.onShakeStartEvent((ShakeStartEvent) event);
            }
            if (event instanceof ShakeEndEvent) {
                target.onShakeEndEvent((ShakeEndEvent) event);
            }
            if (event instanceof ShakeCountEvent) {
                target.onShakeCountEvent((ShakeCountEvent) event);
            }
        }
    }
}
