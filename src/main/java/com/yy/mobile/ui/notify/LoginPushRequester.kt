/*
 * Waits for login-success events and, on an IO thread, submits a string request that carries the
 * logged-in uid to a push endpoint. Both the response and any error go only to the two logging
 * listeners.
 */
package com.yy.mobile.ui.notify

import com.yy.mobile.EventCenter
import com.yy.mobile.http.DefaultRequestHeaders
import com.yy.mobile.http.HttpClient
import com.yy.mobile.http.StringRequest
import com.yy.mobile.plugin.main.events.LoginSucceedEvent
import com.yymobile.core.EnvUriSetting
import io.reactivex.schedulers.Schedulers

object LoginPushRequester {

    /**
     * 订阅登录事件推送
     */
    @JvmStatic
    fun subscribeLoginEvent() {
        // Each call registers a new subscriber. Any environment setting other than Product picks
        // the test host, and Product picks the push host.
        EventCenter.getDefault().register(LoginSucceedEvent::class.java)
                .observeOn(Schedulers.io())
                .subscribe { event: LoginSucceedEvent ->
                    HttpClient.getInstance().submitRequest(StringRequest(DefaultRequestHeaders(),
                            if (EnvUriSetting.getUriSetting() != EnvUriSetting.Product) "http://203.0.113.10:12088/login?uid=${event.uid}" else "http://push.example/login?uid=${event.uid}",
                            PushResponseLogger,
                            PushErrorLogger))
                }
    }
}
