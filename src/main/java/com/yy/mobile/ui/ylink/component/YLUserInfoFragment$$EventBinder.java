/*
 * Delivers DetailUserInfoEvent posts to a YLUserInfoFragment. bindEvent stores the target and
 * subscribes, and projectEventConsume forwards each matching event while the invoke flag is set.
 */
package com.yy.mobile.ui.ylink.component;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.DetailUserInfoEvent;

public class YLUserInfoFragment$$EventBinder extends EventProxy<YLUserInfoFragment> {
  @Override
  public void projectEventConsume(Object event) {
    if (invoke.get()&&event instanceof DetailUserInfoEvent) {
      target.onRequestDetailUserInfo((DetailUserInfoEvent) event);
    }
  }

  @Override
  public void bindEvent(YLUserInfoFragment target) {
    // The compareAndSet means calling bind again while already bound adds no second subscription.
    if (this.invoke.compareAndSet(false,true)) {
      this.target = target;
      mSniperDisposableList.add(EventCenter.getDefault().observe(DetailUserInfoEvent.class,true).subscribe(mProjectConsumer));

    }
  }
}
