/*
 * Opens the login page for JavaScript and reports its outcome back to the page. showLoginPage asks
 * the page's JsDelegate to show the login page with the JSON parameters, then replaces any earlier
 * LoginResultListener with a new one holding this call's callback and registers it with
 * CoreManager2. The listener answers the first login success, failure or cancel with a LoginResult
 * whose result is 1, 2 or 3, removing itself from CoreManager2 as it does so; release removes
 * whichever listener was registered last.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.LoginCancelEvent;
import com.yy.mobile.plugin.main.events.LoginFailEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.sharpgirl.entity.LoginResult;

import org.json.JSONObject;

public class Login implements JsLifecycleProvider {
    private static final String TAG = "LoginJs";
    /**
     * The listener for the latest showLoginPage call, or null before the first call; only one is
     * registered at a time.
     */
    private EventCompat loginObject;

    @JsMethod(module = "ui", name = "showLoginPage")
    public void showLoginPage(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback jsCallback
            , @Param(type = ParamType.JS_PARAM) UiJsParam jsParam
            , @Param(type = ParamType.JSON_PARAM) final String jsonParam) {
        try {
            JsDelegate jsDelegate = null;
            // A missing jsParam or delegate skips showing the page, but the listener is still
            // swapped in below.
            if (jsParam != null) {
                jsDelegate = jsParam.getUiDelegate();
            }
            if (jsDelegate != null) {
                // Malformed JSON throws here, before the listener swap, so the earlier listener
                // stays registered and the error is only logged.
                jsDelegate.showLoginPage(new JSONObject(jsonParam));
            }
            // Removing the previous listener first keeps an older callback from also receiving the
            // next login result.
            CoreManager2.removeClient(loginObject);
            loginObject = new LoginResultListener(jsCallback);
            CoreManager2.addClient(loginObject);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    @Override
    public void release() {
        if (loginObject != null) {
            CoreManager2.removeClient(loginObject);
        }
    }

    /**
     * Each instance serves one showLoginPage call; its callback is fixed at construction and each
     * handler removes the listener from CoreManager2 before replying.
     */
    static class LoginResultListener implements EventCompat {
        private final IApiModule.JsCallback jsCallback;
        private EventBinder sniperEventBinder;

        LoginResultListener(IApiModule.JsCallback jsCallback) {
            this.jsCallback = jsCallback;
        }

        @BusEvent
        public void onLoginSucceed(LoginSucceedEvent event) {
            event.getUid();
            CoreManager2.removeClient(this);
            LoginResult loginResult = new LoginResult();
            // Result codes: 1 for success, 2 for failure, 3 for cancel.
            loginResult.result = 1;
            if (jsCallback != null) {
                Logger.info(TAG, "onLoginSuccess " + event.getUid());
                // The LoginResult JSON is wrapped in single quotes, as in the other two handlers.
                jsCallback.invokeCallback("'" + JsonUtil.toJson(loginResult) + "'");
            }
        }

        @BusEvent
        public void onLoginFail(LoginFailEvent event) {
            event.getErrorCode();
            event.getErrorMessage();
            CoreManager2.removeClient(this);
            LoginResult loginResult = new LoginResult();
            loginResult.result = 2;
            if (jsCallback != null) {
                Logger.info(TAG, "onLoginFail");
                jsCallback.invokeCallback("'" + JsonUtil.toJson(loginResult) + "'");
            }
        }

        @BusEvent
        public void onLoginCancel(LoginCancelEvent event) {
            CoreManager2.removeClient(this);
            LoginResult loginResult = new LoginResult();
            loginResult.result = 3;
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(loginResult) + "'");
            }
        }

        @Override
        public void onEventBind() {
            // The binder is created once per listener and reused on later bind calls.
            if (sniperEventBinder == null) {
                sniperEventBinder = new Login$LoginResultListener$$EventBinder();
            }
            sniperEventBinder.bindEvent(this);
        }

        @Override
        public void onEventUnBind() {
            if (sniperEventBinder != null) {
                sniperEventBinder.unBindEvent();
            }
        }
    }

}
