/*
 * Event proxy that subscribes a TaskContainHelper to ActivityStateEvent on EventCenter and
 * forwards each such event to homeActivityStateChanged.
 */
package com.yy.mobile.ui

import com.yy.android.sniper.api.event.EventProxy
import com.yy.mobile.EventCenter
import com.yy.mobile.plugin.homeapi.model.ActivityStateEvent

class `TaskContainHelper$$EventBinder`: EventProxy<TaskContainHelper>() {

    override fun projectEventConsume(any: Any?) {
        // Events are dropped unless bindEvent has set the invoke flag.
        if (invoke.get()) {
            if (any is ActivityStateEvent) {
                target.homeActivityStateChanged(any)
            }

        }
    }

    override fun bindEvent(target: TaskContainHelper) {
        // compareAndSet lets only the first call register, and later calls keep the first target.
        if (invoke.compareAndSet(false, true)) {
            this.target = target
            //mSniperDisposableList 父类中声明,源码
            mSniperDisposableList.add(
                EventCenter.getDefault().register(
                    ActivityStateEvent::class.java, true)
                    .subscribe(mProjectConsumer))
        }
    }
}
