/*
 * Routes bus events to a PersonInfoHandler: binding subscribes one shared consumer to
 * DetailUserInfoEvent and ProfileEvent, and each event delivered while bound is handed to the
 * matching handler method.
 */
package com.yy.mobile.ui.utils;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ProfileEvent;
import com.yy.mobile.plugin.main.events.DetailUserInfoEvent;

public class PersonInfoHandler$$EventBinder extends EventProxy<PersonInfoHandler> {
  public void projectEventConsume(Object param) {
    // Events that arrive while the binder is not active are dropped.
    if (invoke.get()) {
      if (param instanceof DetailUserInfoEvent) {
        target.onRequestDetailUserInfo((DetailUserInfoEvent) param);
      }
      if (param instanceof ProfileEvent) {
        target.onRequestProfile((ProfileEvent) param);
      }
    }
  }

  @Override
  public void bindEvent(final PersonInfoHandler target) {
    // compareAndSet lets only the first bind through until the flag is cleared again, so repeated
    // binds never add duplicate subscriptions.
    if (invoke.compareAndSet(false, true)) {
      this.target = target;
      mSniperDisposableList.add(EventCenter.getDefault().register(DetailUserInfoEvent.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(ProfileEvent.class, true).subscribe(mProjectConsumer));
    }
  }
}
