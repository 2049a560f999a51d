/*
 * Connects a DelayTaskImpl to the default EventCenter. bindEvent subscribes one shared consumer to
 * thirteen event types, and projectEventConsume sends each arriving event to the DelayTaskImpl
 * method for its type. The only state is the invoke flag and target, inherited from EventProxy:
 * the first bind sets both, and while invoke is false arriving events are dropped. Login and
 * logout, home activity state, unread counts, red dots, anchor lists and notices all pass through
 * here.
 */
package com.yy.mobile.plugin.main.init;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.homeapi.model.ActivityStateEvent;
import com.yy.mobile.plugin.main.events.AllTloveAnchorEvent;
import com.yy.mobile.plugin.main.events.AnchorCoverCheckEvent;
import com.yy.mobile.ui.profile.personal.ConfigureRedDotEvent;
import com.yy.mobile.plugin.main.events.CouponRedPointEvent;
import com.yy.mobile.plugin.main.events.FreeDataErrorEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.NobleOverDueEvent;
import com.yy.mobile.plugin.main.events.NoticeRequestEvent;
import com.yy.mobile.ui.profile.personal.ShoppingRedDotEvent;
import com.yy.mobile.plugin.main.events.TaskAwardRedDotEvent;
import com.yymobile.core.im.event.UnreadMsgEntranceEvent;

public class DelayTaskImpl$$EventBinder extends EventProxy<DelayTaskImpl> {
  @Override
  public void projectEventConsume(Object param) {
    // Events that arrive while invoke is false, as before the first bindEvent, are ignored, so
    // target is never used before it is set.
    if (invoke.get()) {
      // Each check is a separate if, not an else-if. An event object that is an instance of more
      // than one listed type would therefore reach each matching handler in turn.
      if (param instanceof LoginSucceedEvent) {
        target.onLoginSucceed((LoginSucceedEvent) param);
      }
      if (param instanceof LogoutEvent) {
        target.onLogout((LogoutEvent) param);
      }
      if (param instanceof ActivityStateEvent) {
        target.homeActivityStateChanged((ActivityStateEvent) param);
      }
      if (param instanceof UnreadMsgEntranceEvent) {
        target.handlerNewUnreadMsgEntranceCount((UnreadMsgEntranceEvent) param);
      }
      if (param instanceof AnchorCoverCheckEvent) {
        target.onGetAnchorCoverCheckRsp((AnchorCoverCheckEvent) param);
      }
      if (param instanceof CouponRedPointEvent) {
        target.onCouponRedPointChange((CouponRedPointEvent) param);
      }
      if (param instanceof NobleOverDueEvent) {
        target.onNobleOverDue((NobleOverDueEvent) param);
      }
      if (param instanceof AllTloveAnchorEvent) {
        target.onAllTloveAnchor((AllTloveAnchorEvent) param);
      }
      if (param instanceof TaskAwardRedDotEvent) {
        target.onTaskAwardRedDotState((TaskAwardRedDotEvent) param);
      }
      if (param instanceof ShoppingRedDotEvent) {
        target.onShoppingRedDotStatus((ShoppingRedDotEvent) param);
      }
      if (param instanceof ConfigureRedDotEvent) {
        target.onHasConfigureRedDot((ConfigureRedDotEvent) param);
      }
      if (param instanceof FreeDataErrorEvent) {
        target.onShowFreeDataErrorNotice((FreeDataErrorEvent) param);
      }
      if (param instanceof NoticeRequestEvent) {
        target.removeNoticeRequest((NoticeRequestEvent) param);
      }
    }
  }

  @Override
  public void bindEvent(final DelayTaskImpl target) {
    // compareAndSet lets only the first call through. A second bindEvent neither replaces target
    // nor subscribes again, which would otherwise deliver every event twice.
    if (invoke.compareAndSet(false, true)) {
      // target is set before any subscription is made, so an event delivered as soon as it is
      // subscribed already finds its handler object.
      this.target = target;
      // Each subscription's disposable is kept in mSniperDisposableList. Every type feeds the same
      // mProjectConsumer.
      mSniperDisposableList.add(EventCenter.getDefault().register(LoginSucceedEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(LogoutEvent.class, true, true).subscribe(mProjectConsumer));
      // ActivityStateEvent and UnreadMsgEntranceEvent are registered with two arguments where the
      // others pass three. The dispatch in projectEventConsume treats all of them alike.
      mSniperDisposableList.add(EventCenter.getDefault().register(ActivityStateEvent.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(UnreadMsgEntranceEvent.class, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(AnchorCoverCheckEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(CouponRedPointEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(NobleOverDueEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(AllTloveAnchorEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(TaskAwardRedDotEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(ShoppingRedDotEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(ConfigureRedDotEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(FreeDataErrorEvent.class, true, true).subscribe(mProjectConsumer));
      mSniperDisposableList.add(EventCenter.getDefault().register(NoticeRequestEvent.class, true, true).subscribe(mProjectConsumer));
    }
  }
}
