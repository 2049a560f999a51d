/*
 * Routes three event types from the default EventCenter to the matching handler methods of one
 * AnchorWorksDetailActivity. bindEvent stores the target and adds one subscription per event type,
 * all feeding mProjectConsumer, to mSniperDisposableList. projectEventConsume then hands an
 * incoming object to the handler for its type, but only while the invoke flag is set.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.MobileLiveReplayDeletedEvent;
import com.yymobile.core.profile.AnchorRePlayWorksNoDataEvent;
import com.yymobile.core.profile.AnchorRePlayWorksSuccessEvent;

public class AnchorWorksDetailActivity$$EventBinder extends EventProxy<AnchorWorksDetailActivity> {
    public AnchorWorksDetailActivity$$EventBinder() {
    }

    public void bindEvent(AnchorWorksDetailActivity target) {
        // compareAndSet lets only the first bindEvent call on this binder subscribe, so calling it
        // again never adds the subscriptions twice.
        if(this.invoke.compareAndSet(false, true)) {
            this.target = target;
            this.mSniperDisposableList.add(EventCenter.getDefault().observe(AnchorRePlayWorksSuccessEvent.class, true, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(EventCenter.getDefault().observe(AnchorRePlayWorksNoDataEvent.class, true, true).subscribe(this.mProjectConsumer));
            this.mSniperDisposableList.add(EventCenter.getDefault().observe(MobileLiveReplayDeletedEvent.class, true, true).subscribe(this.mProjectConsumer));
        }

    }

    public void projectEventConsume(Object o) {
        // Objects that arrive while invoke is false are dropped without reaching the activity.
        if(this.invoke.get()) {
            // The checks are separate ifs rather than else-if, so an object matching more than one
            // type would reach each matching handler.
            if(o instanceof AnchorRePlayWorksSuccessEvent) {
                ((AnchorWorksDetailActivity)this.target).onRequestAnchorRePlayWorksSuccess((AnchorRePlayWorksSuccessEvent)o);
            }

            if(o instanceof AnchorRePlayWorksNoDataEvent) {
                ((AnchorWorksDetailActivity)this.target).onRequestAnchorRePlayWorksNoData((AnchorRePlayWorksNoDataEvent)o);
            }

            if(o instanceof MobileLiveReplayDeletedEvent) {
                ((AnchorWorksDetailActivity)this.target).onDeleteMobileLiveReplaySuccess((MobileLiveReplayDeletedEvent)o);
            }
        }

    }
}
