/*
 * Sends app bus events to the matching handler methods of a person page fragment. bindEvent
 * remembers the fragment and subscribes one shared consumer to nine event types.
 * projectEventConsume takes a delivered event, checks its type and calls the handler for it. The
 * invoke flag guards both paths: binding happens only while it is false, and events are dropped
 * while it is false.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;

/**
 * Generate the EventBinder! New1PersonPageFragment's bus handlers, on the app bus.
 */
public class New1PersonPageFragment$$EventBinder extends EventProxy<New1PersonPageFragment> {
    @Override
    public void projectEventConsume(Object params) {
        // Events that arrive while the flag is off are ignored, so no handler runs without a bound
        // target.
        if (invoke.get()) {
            // The checks are separate ifs, not else-ifs. An event that is an instance of several
            // listed types would reach every matching handler.
            if (params instanceof com.yy.mobile.plugin.main.events.ConnectivityEvent) {
                ((New1PersonPageFragment) target).onConnectivityChange((com.yy.mobile.plugin.main.events.ConnectivityEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.DetailUserInfoEvent) {
                ((New1PersonPageFragment) target).onRequestDetailUserInfo((com.yy.mobile.plugin.main.events.DetailUserInfoEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.NobleInfoEvent) {
                ((New1PersonPageFragment) target).onNNobleInfoNotify((com.yy.mobile.plugin.main.events.NobleInfoEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent) {
                ((New1PersonPageFragment) target).onQueryUserInfoSucceed((com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.FansNumEvent) {
                ((New1PersonPageFragment) target).onQueryFansNum((com.yy.mobile.plugin.main.events.FansNumEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.ProfileEvent) {
                ((New1PersonPageFragment) target).onRequestProfile((com.yy.mobile.plugin.main.events.ProfileEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent) {
                ((New1PersonPageFragment) target).onGetChannelIdByUidRsp((com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.SubscribeResultEvent) {
                ((New1PersonPageFragment) target).onSubscribeResult((com.yy.mobile.plugin.main.events.SubscribeResultEvent) params);
            }
            if (params instanceof com.yy.mobile.plugin.main.events.UnSubscribeResultEvent) {
                ((New1PersonPageFragment) target).onUnSubscribeResult((com.yy.mobile.plugin.main.events.UnSubscribeResultEvent) params);
            }
        }
    }

    @Override
    public void bindEvent(New1PersonPageFragment targetParam) {
        // compareAndSet makes binding happen once. A second call while bound adds no duplicate
        // subscriptions and keeps the first target.
        if (invoke.compareAndSet(false, true)) {
            // The target is set before subscribing, so any event delivered during subscription
            // already finds the fragment.
            target = targetParam;
            // Each subscription is kept in mSniperDisposableList so it can be disposed of later.
            // All nine feed the same mProjectConsumer.
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.ConnectivityEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.DetailUserInfoEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.NobleInfoEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.FansNumEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.ProfileEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent.class, true, true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.SubscribeResultEvent.class, true, true).subscribe(mProjectConsumer));
            // This list of types must match the checks in projectEventConsume. A type subscribed
            // but not checked would be delivered and ignored; a type checked but not subscribed
            // would never arrive.
            mSniperDisposableList.add(EventCenter.getDefault().observe(com.yy.mobile.plugin.main.events.UnSubscribeResultEvent.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
