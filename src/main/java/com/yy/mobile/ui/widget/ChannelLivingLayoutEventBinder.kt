/*
 * Routes ActivityStateEvent and ChannelAnchorInfoEvent from EventCenter to a ChannelLivingLayout.
 * bindEvent stores the target and subscribes both event types, and projectEventConsume forwards
 * each event to the matching handler only while the binder is marked bound.
 */
package com.yy.mobile.ui.widget

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.EventCenter
import com.yy.mobile.plugin.homeapi.model.ActivityStateEvent
import com.yy.mobile.plugin.main.events.ChannelAnchorInfoEvent

class ChannelLivingLayoutEventBinder : EventProxy<ChannelLivingLayout>() {
    override fun projectEventConsume(event: Any?) {
        if (invoke.get()) {
            if (event is ActivityStateEvent) {
                target!!.homeActivityStateChanged(event)
            }
            if (event is ChannelAnchorInfoEvent) {
                target!!.onRequestChannelAnchorInfo(event)
            }
        }
    }

    override fun bindEvent(target: ChannelLivingLayout) {
        // compareAndSet turns repeat binds into no-ops, so the target never gets duplicate
        // subscriptions.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            mSniperDisposableList.add(
                EventCenter.getInstance().observeEvent(
                    ActivityStateEvent::class.java,
                    true
                ).subscribe(mProjectConsumer)
            )
            mSniperDisposableList.add(
                EventCenter.getInstance().observeEvent(
                    ChannelAnchorInfoEvent::class.java,
                    true
                ).subscribe(mProjectConsumer)
            )
        }
    }
}
