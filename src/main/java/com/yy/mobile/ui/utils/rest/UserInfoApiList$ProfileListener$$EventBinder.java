/*
 * Binds a ProfileListener to ProfileEvent posts from EventCenter and forwards each one to its
 * onRequestProfile while the binder is bound.
 */
package com.yy.mobile.ui.utils.rest;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ProfileEvent;

public class UserInfoApiList$ProfileListener$$EventBinder
        extends EventProxy<UserInfoApiList.ProfileListener> {

        public void projectEventConsume(Object event) {
            // Events reach target only while invoke is true, and of those only ProfileEvent
            // instances are forwarded.
            if (invoke.get()) {
                if (event instanceof ProfileEvent) {
                    target.onRequestProfile((ProfileEvent) event);
                }
        }
    }
    @Override
    public void bindEvent(UserInfoApiList.ProfileListener target) {
        // compareAndSet lets only the first bindEvent subscribe, so a second call neither rebinds
        // target nor adds a duplicate subscription.
        if (invoke.compareAndSet(false, true)) {
            this.target = target;
            mSniperDisposableList.add(EventCenter.getInstance().
                    observeEvent(ProfileEvent.class, true, true)
                    .subscribe(mProjectConsumer));
        }
    }
}
