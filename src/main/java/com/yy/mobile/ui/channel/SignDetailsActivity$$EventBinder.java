/*
 * Routes each SignHistoryEvent from the EventCenter to SignDetailsActivity.onSignHistoryResp.
 * bindEvent stores the activity and subscribes only on the call that flips invoke from false to
 * true. projectEventConsume drops events while invoke is false.
 */
package com.yy.mobile.ui.channel;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SignHistoryEvent;

public class SignDetailsActivity$$EventBinder extends EventProxy<SignDetailsActivity> {
    public void projectEventConsume(Object event) {
        if(!invoke.get()){
            return;
        }

        if(event instanceof SignHistoryEvent) {
            target.onSignHistoryResp((SignHistoryEvent) event);
        }
    }

    @Override
    public void bindEvent(SignDetailsActivity activity) {
        if(invoke.compareAndSet(false, true)){
            this.target = activity;
            mSniperDisposableList.add(EventCenter.getDefault().observe(SignHistoryEvent.class, true, true).subscribe(mProjectConsumer));
        }
    }
}
