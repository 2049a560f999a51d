/*
 * Connects an ApiChannel to EventCenter. bindEvent subscribes once for login, logout and
 * notification permission events, and projectEventConsume routes each delivered event to the
 * matching ApiChannel handler while the binder is marked active.
 */
package com.yy.mobile.ui.utils.js.bridge;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.NotifyPermissionEvent;

public class ApiChannel$$EventBinder extends EventProxy<ApiChannel> {
    @Override
    public  void projectEventConsume(Object object){
        // Events are ignored while invoke is false.
        if(invoke.get()){
            if(object instanceof LoginSucceedEvent){
                ((ApiChannel)target).onLoginSucceed((LoginSucceedEvent)object);
            }
            if(object instanceof LogoutEvent){
                ((ApiChannel)target).onLogout((LogoutEvent)object);
            }
            if(object instanceof NotifyPermissionEvent){
                ((ApiChannel)target).onNotificationPermissionEvent((NotifyPermissionEvent)object);
            }
        }
    }
    @Override
    public void bindEvent(ApiChannel target){
        // compareAndSet lets binding happen only once, so a second call, even with another target,
        // adds no duplicate subscriptions.
        if(invoke.compareAndSet(false, true)){
            this.target = target;
            // Each subscription handle is stored in mSniperDisposableList, and all three feed the
            // same mProjectConsumer, which calls projectEventConsume.
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(LoginSucceedEvent.class,true,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(LogoutEvent.class,true,true).subscribe(mProjectConsumer));
            mSniperDisposableList.add(EventCenter.getInstance().observeEvent(NotifyPermissionEvent.class,true,true).subscribe(mProjectConsumer));
        }
    }
}
