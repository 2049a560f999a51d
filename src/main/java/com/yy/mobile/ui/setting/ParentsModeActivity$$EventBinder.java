/*
 * Routes each PwsVerifyEvent to the activity's onVerifyPwsResult. bindEvent stores the target and
 * subscribes only once, because of the compareAndSet on invoke, and delivery stops whenever invoke
 * reads false.
 */
package com.yy.mobile.ui.setting;

public class ParentsModeActivity$$EventBinder extends com.yy.android.sniper.api.event.EventProxy<ParentsModeActivity> {

  public void projectEventConsume(Object eventArgs) {
    if (!invoke.get())
      return;
    if (eventArgs instanceof com.yy.mobile.event.PwsVerifyEvent) {
      ((ParentsModeActivity) target).onVerifyPwsResult((com.yy.mobile.event.PwsVerifyEvent) eventArgs);
    } 
  }

  @Override public void bindEvent(ParentsModeActivity target) {
    if (invoke.compareAndSet(false, true)) {
      this.target = target;
      mSniperDisposableList.add(com.yy.mobile.EventCenter.getInstance().observeEvent(com.yy.mobile.event.PwsVerifyEvent.class, true).subscribe(mProjectConsumer));
    }
  }
}
