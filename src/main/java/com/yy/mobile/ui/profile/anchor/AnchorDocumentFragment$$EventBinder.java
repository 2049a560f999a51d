/*
 * Connects EventCenter events to the handlers of an AnchorDocumentFragment. bindEvent, guarded by
 * the inherited invoke flag, stores the fragment as target and subscribes the inherited
 * mProjectConsumer to eleven event classes, keeping each subscription's Disposable in
 * mSniperDisposableList. projectEventConsume then sends each incoming object to the fragment
 * method for its class with an instanceof check. Events that arrive while invoke is false are
 * dropped, so handlers run only after a successful bind.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;

/**
 * Generate the EventBinder!
 */
public class AnchorDocumentFragment$$EventBinder extends EventProxy<AnchorDocumentFragment> {
    /**
     * Dispatches one event object to the fragment by its runtime class.
     */
    @Override
    public void projectEventConsume(Object params) {
        // Target is cast unchecked here, so it must already be set by bindEvent, which happens
        // whenever invoke is true.
        if(invoke.get()){
            // The checks are separate ifs, not else-ifs, so an object that is an instance of more
            // than one listed class reaches each matching handler in the listed order.
            if(params instanceof com.yy.mobile.plugin.main.events.AnchorImpressionDismissEvent){
                ((AnchorDocumentFragment)target).onAnchorImpressionComponentDismiss((com.yy.mobile.plugin.main.events.AnchorImpressionDismissEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent){
                ((AnchorDocumentFragment)target).onQueryUserInfoSucceed((com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.AnchorLabelResponseEvent){
                ((AnchorDocumentFragment)target).onAnchorLabelResponse((com.yy.mobile.plugin.main.events.AnchorLabelResponseEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent){
                ((AnchorDocumentFragment)target).onGetChannelIdByUidRsp((com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.ChannelLivingStatusRspEvent){
                ((AnchorDocumentFragment)target).onQueryChannelLivingStatusRsp((com.yy.mobile.plugin.main.events.ChannelLivingStatusRspEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.LogoutEvent){
                ((AnchorDocumentFragment)target).onLogout((com.yy.mobile.plugin.main.events.LogoutEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.LoginSucceedEvent){
                ((AnchorDocumentFragment)target).onLoginSucceed((com.yy.mobile.plugin.main.events.LoginSucceedEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.ProfileEvent){
                ((AnchorDocumentFragment)target).onRequestProfile((com.yy.mobile.plugin.main.events.ProfileEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.DetailUserInfoEvent){
                ((AnchorDocumentFragment)target).onRequestDetailUserInfo((com.yy.mobile.plugin.main.events.DetailUserInfoEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.NobleInfoEvent){
                ((AnchorDocumentFragment)target).onNNobleInfoNotify((com.yy.mobile.plugin.main.events.NobleInfoEvent)params);
            }
            if(params instanceof com.yy.mobile.plugin.main.events.AnchorFansNumEvent){
                ((AnchorDocumentFragment)target).onAnchorFansNum((com.yy.mobile.plugin.main.events.AnchorFansNumEvent)params);
            }
        }
    }

    /**
     * Binds the fragment once and registers all subscriptions whose Disposables the inherited list
     * holds.
     */
    @Override
    public void bindEvent(AnchorDocumentFragment targetParam) {
        // compareAndSet lets only the first call while invoke is false bind; a second call while
        // bound does nothing, so subscriptions and targets are not duplicated.
        if(invoke.compareAndSet(false, true)){
            // Target is assigned before any subscription, so an event delivered while subscribing
            // already has a fragment to cast to.
            target = targetParam;
            
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.AnchorImpressionDismissEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.QueryUserInfoSucceedEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            // This binding and the DetailUserInfoEvent one pass two arguments to addBinding, while
            // the other nine pass a third true; the flags' meaning lies in EventCenter.
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.AnchorLabelResponseEvent.class, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.ChannelIdByUidRspEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.ChannelLivingStatusRspEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.LogoutEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.LoginSucceedEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.ProfileEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.DetailUserInfoEvent.class, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.NobleInfoEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
            mSniperDisposableList.add(
                EventCenter.getDefault()
                    .addBinding(com.yy.mobile.plugin.main.events.AnchorFansNumEvent.class, true, true)
                    .subscribe(mProjectConsumer)
            );
        }
    }
}
