/*
 * Connects one AnchorWorksFragment to two buses. Replay deletions come from the default
 * EventCenter and feed mProjectConsumer. Loaded-works and no-data events come from the bus
 * registered as plugin_pluginunionmain and feed mPluginConsumer. bindEvent subscribes only on the
 * first call for this binder, and both consume methods dispatch by type only while invoke is set.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.AnchorWorksLoadedEvent;
import com.yy.mobile.plugin.main.events.AnchorWorksNoDataEvent;
import com.yy.mobile.plugin.main.events.MobileLiveReplayDeletedEvent;

public class AnchorWorksFragment$$EventBinder extends EventProxy<AnchorWorksFragment> {
    public AnchorWorksFragment$$EventBinder() {
    }

    public void bindEvent(AnchorWorksFragment target) {
        if(this.invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(EventCenter.getDefault().observe(MobileLiveReplayDeletedEvent.class, true, true).subscribe(this.mProjectConsumer));
            // Each plugin-bus subscription is added only if that bus exists and is an EventCenter;
            // otherwise the fragment never gets works or no-data events and receives only
            // deletions.
            if(EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof EventCenter) {
                this.mSniperDisposableList.add((((EventCenter)EventApi.getPluginBus("plugin_pluginunionmain")).observePlugin(AnchorWorksLoadedEvent.class, true).subscribe(this.mPluginConsumer)));
            }

            if(EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof EventCenter) {
                this.mSniperDisposableList.add((((EventCenter)EventApi.getPluginBus("plugin_pluginunionmain")).observePlugin(AnchorWorksNoDataEvent.class, true).subscribe(this.mPluginConsumer)));
            }
        }

    }

    /**
     * Handles objects from the default bus; only replay deletions are forwarded.
     */
    public void projectEventConsume(Object o) {
        if(this.invoke.get()) {
            if(o instanceof MobileLiveReplayDeletedEvent) {
                ((AnchorWorksFragment)this.target).onDeleteMobileLiveReplaySuccess((MobileLiveReplayDeletedEvent)o);
            }
        }

    }

    /**
     * Handles objects from the plugin bus, forwarding loaded-works and no-data events to their
     * handlers.
     */
    public void pluginEventConsume(Object o) {
        if(this.invoke.get()) {
            if(o instanceof AnchorWorksLoadedEvent) {
                ((AnchorWorksFragment)this.target).onGetAnchorWorks((AnchorWorksLoadedEvent)o);
            }

            if(o instanceof AnchorWorksNoDataEvent) {
                ((AnchorWorksFragment)this.target).onGetNoData((AnchorWorksNoDataEvent)o);
            }
        }

    }
}
