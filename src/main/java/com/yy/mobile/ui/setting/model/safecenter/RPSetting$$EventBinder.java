/*
 * Routes UserMoralEvent instances from EventCenter to the bound RPSetting's onQueryUserMoralRsp.
 */
package com.yy.mobile.ui.setting.model.safecenter;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.UserMoralEvent;

public class RPSetting$$EventBinder extends EventProxy<RPSetting> {
  public void projectEventConsume(Object event) {
    // Drops events unless a binding is active and the event has the expected type.
    if(invoke.get() && event instanceof UserMoralEvent) {
      target.onQueryUserMoralRsp((UserMoralEvent) event);
    }
  }

  @Override
  public void bindEvent(RPSetting owner) {
    // compareAndSet ensures repeated bindEvent calls add only one subscription while bound.
    if (invoke.compareAndSet(false, true)) {
      this.target = owner;
      mSniperDisposableList.add(EventCenter.getInstance().observe(UserMoralEvent.class,true,true).subscribe(mProjectConsumer));
    }
  }
}
