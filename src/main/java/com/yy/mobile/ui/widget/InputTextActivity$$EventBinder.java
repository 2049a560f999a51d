/*
 * Routes SetUserArtistPropRspEvent from the "plugin_pluginunionmain" plugin bus to
 * InputTextActivity.onSetUserArtistPropRsp. bindEvent must run first, because it stores the target
 * and subscribes; pluginEventConsume drops every event while the invoke flag is still false.
 */
package com.yy.mobile.ui.widget;

import com.yy.android.sniper.api.event.EventApi;
import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SetUserArtistPropRspEvent;

public class InputTextActivity$$EventBinder extends EventProxy<InputTextActivity> {


    @Override
    public void pluginEventConsume(Object event) {
        if(!invoke.get()){
            return;
        }
        if(event instanceof SetUserArtistPropRspEvent){
            target.onSetUserArtistPropRsp( (SetUserArtistPropRspEvent) event );
            return;
        }
    }
    
 	@Override
	public void bindEvent(InputTextActivity target) {
		// compareAndSet makes repeated bindEvent calls on the same binder subscribe only once.
		if (invoke.compareAndSet(false, true)) {
			this.target = target;
			if (EventApi.getPluginBus("plugin_pluginunionmain") != null && EventApi.getPluginBus("plugin_pluginunionmain") instanceof EventCenter) {
				this.mSniperDisposableList.add(((EventCenter)EventApi.getPluginBus("plugin_pluginunionmain"))
                        .observePluginEvent(SetUserArtistPropRspEvent.class, true,true)
		 				.subscribe(mPluginConsumer));
			}
		}
	}

}
