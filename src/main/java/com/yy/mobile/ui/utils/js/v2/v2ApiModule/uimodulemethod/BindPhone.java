/*
 * Serves the ui module's bind-phone calls from JavaScript. openBindPhone stores an optional
 * redirectUrl and opens the native bind screen; onBindPhoneResult, called with the outcome, posts
 * a PhoneBindEvent, which this same instance receives in onJsCallBackPhoneBindState once its event
 * binder is bound. While a redirectUrl is pending, that handler opens the redirect page with the
 * bind state appended and then clears it; otherwise onBindPhoneResult shows a success toast itself
 * and closes the page two seconds later. The context and uiJsParam fields are shared between these
 * calls and hold whatever the latest call passed.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.EventCenter;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.PhoneBindEvent;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.ui.widget.toast.Toast;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.StringUtils2;
import com.yymobile.core.Urls;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.statistic.pushnotify.PushNotifyStatHelper;
import com.yymobile.core.statistic.StatisticCore;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 绑定手机js调用native方法
 */

public class BindPhone implements EventCompat, JsLifecycleProvider {

    private static final String TAG = "BindPhone";
    /**
     * Held weakly; onJsCallBackPhoneBindState falls back to it when the UI delegate route is not
     * taken, and release clears it.
     */
    private WeakReference<Context> context;
    /**
     * Set by openBindPhone, to an empty string when the JSON has none, and set to null once
     * onJsCallBackPhoneBindState has used it; while non-empty it keeps onBindPhoneResult from
     * showing its own toast and closing the page.
     */
    private String redirectUrl;
    private EventBinder mBindPhoneSniperEventBinder;
    /**
     * Saved by onBindPhoneResult so the later event handler can reach the page's UI delegate.
     */
    private UiJsParam uiJsParam;


    public BindPhone() {
        Logger.info(TAG, "init");
        // Paired with removeClient in release.
        CoreManager3.addClient(this);
    }

    @JsMethod(module = "ui", name = "onBindPhoneResult")
    public String onBindPhoneResult(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback jsCallback,
                               @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                               @Param(type = ParamType.CONTEXT) Context activity,
                               @Param(type = ParamType.JSON_PARAM) String jsonParam) {
        Logger.info(TAG , "onBindPhoneResult");
        this.context = new WeakReference<>(activity);
        this.uiJsParam = jsParam;
        ResultData resultData = new ResultData();
        try {
            // Non-JSON input or a missing code or uid key throws JSONException, which the catch
            // below turns into a reply with code -1.
            final JSONObject pramObj = new JSONObject(jsonParam);
            String code = pramObj.getString("code");
            boolean isJumpSuccessed = false;
            // isJumpSuccessed is optional and defaults to false.
            if (pramObj.has("isJumpSuccessed")) {
                isJumpSuccessed = pramObj.getBoolean("isJumpSuccessed");
            }
            // Posted for every code, not only success, so the event handler can also report a
            // failed bind as state 0.
            EventCenter.getDefault().post(new PhoneBindEvent(code, pramObj.getString("uid")));
            Logger.info(TAG, "[onBindPhoneResult] pramObj=" + pramObj);
            // Only the exact string "0" counts as success; any other code still ends in the normal
            // reply below with resultData untouched.
            if (code.equals("0")) {
                Logger.info("UIModule", "onBindPhoneResult success!");
                // The flag is cleared before the report is sent, so a repeated success does not
                // send the report again.
                if (CoreManager3.getCore(LiveReplayModule.class).isPendingBindPhoneReport()) {
                    CoreManager3.getCore(LiveReplayModule.class).setPendingBindPhoneReport(false);
                    CoreManager.getCore(StatisticCore.class).sendEventStatistic(LoginUtil.getUid(),
                            "51025", "0003");
                }
                // 如果在h5页面传过来的isJumpSuccessed不为true，才弹出Toast提示用户并关闭页面
                if (!isJumpSuccessed && jsParam != null) {
                    // While a redirect is pending the page is left to onJsCallBackPhoneBindState,
                    // so no toast or close happens here.
                    if (StringUtils2.isEmpty(redirectUrl)) {
                        if (activity != null) {
                            CoreManager.getCore(StatisticCore.class).sendEventStatisticWithProperty(LoginUtil.getUid(),"51410", "0004", PushNotifyStatHelper.createProperty());
                            // jsParam is already known to be non-null here; a UIDelegateEx shows
                            // the toast using the application context's string, otherwise a widget
                            // Toast is shown on the passed context.
                            if (jsParam != null && jsParam.getUiDelegate() instanceof UIDelegateEx) {
                                ((UIDelegateEx) jsParam.getUiDelegate()).showToast(AppEnvironment.getInstance().getAppContext().getString(R.string.bind_mobile_success), android.widget.Toast.LENGTH_SHORT);
                            } else {
                                Toast.makeText(activity, activity.getString(R.string.bind_mobile_success), android.widget.Toast.LENGTH_SHORT).show();
                            }
                            // Closing waits two seconds so the toast stays visible; the close runs
                            // on the main thread, prefers the delegate's finishActivity and falls
                            // back to finishing the context when it is an Activity.
                            Observable.timer(2, TimeUnit.SECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Consumer<Long>() {
                                        @Override
                                        public void accept(@NonNull Long aLong) throws Exception {
                                            if (jsParam != null && jsParam.getUiDelegate() instanceof UIDelegateEx) {
                                                ((UIDelegateEx) jsParam.getUiDelegate()).finishActivity();
                                            } else if (activity instanceof Activity) {
                                                ((Activity) activity).finish();
                                            }
                                            Logger.info("UIModule", "onModifyPasswordResult success : Activity finished");
                                        }
                                    }, ErrorHandlerFactory.errorConsumer(TAG));

                        } else {
                            Logger.warn("UIModule", "onModifyPasswordResult success : Activity is null");
                        }
                    }
                }
            }
        } catch (JSONException e) {
            // A parse failure replies with code -1 and the exception message, in the same quoted
            // form as the normal reply.
            resultData.code = -1;
            resultData.msg = e.getMessage();
            Logger.warn("UIModule", "onBindPhoneResult error=" + e);
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
            }
            return JsonUtil.toJson(resultData);
        }

        // The callback gets the JSON wrapped in single quotes, while the return value is the bare
        // JSON.
        if (jsCallback != null) {
            jsCallback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }

    @JsMethod(module = "ui" , name = "openBindPhone")
    public String openBindPhone(@Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context contextHolder,
                                @Param(type = ParamType.JSON_PARAM) String jsonParam,
                                @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback jsCallback) {
        Logger.info(TAG, "openBindPhone");
        // Replaces any context saved by an earlier call; onJsCallBackPhoneBindState may later
        // navigate from this one.
        this.context = new WeakReference<>(contextHolder);
        String result = null;
        ResultData resultData = new ResultData();
        try {
            JSONObject jN = new JSONObject(jsonParam);
            // optString with a default gives an empty string, not null, when redirectUrl is
            // absent.
            redirectUrl = jN.optString("redirectUrl", "");

            // Navigation only happens for an Activity context; otherwise the reply still carries
            // the default code and the call only logs.
            if (contextHolder != null && contextHolder instanceof Activity) {
                AppNavigation.toBindPhone((Activity) contextHolder);
            }else {
                Logger.info(TAG , "[openBindPhone] contextHolder reference activity is invalid!");
            }
        } catch (Exception e) {
            Logger.error(TAG , e);
            // Any failure, such as malformed JSON, marks the reply code -1; if parsing failed,
            // redirectUrl keeps its earlier value.
            resultData.code = -1;
        }
        Logger.info(TAG , "[openBindPhone] resultData=" +resultData +", redirectUrl=" +redirectUrl);
        result = JsonUtil.toJson(resultData);

        if (jsCallback != null) {
            // Unlike onBindPhoneResult, the callback here gets the bare JSON without single
            // quotes.
            jsCallback.invokeCallback(result);
        }
        return result;
    }

    /**
     * 如果有跳转协议，调用绑定状态的回调
     */
    @BusEvent(sync = true)
    public void onJsCallBackPhoneBindState(PhoneBindEvent event) {
        String code = event.getCode();
        String uid = event.getUid();

        Logger.info(TAG , "[onJsCallBackPhoneBindState openBindPhone] code=" +code +", uid=" +uid);

        // Code "0" maps to bind state "1"; any other code, and an empty one, leaves "0".
        String bindState = "0";
        if (!StringUtils2.isEmpty(code)) {
            if (code.equals("0")) {
                //绑定成功
                bindState = "1";
            }
        }

        if (!StringUtils2.isEmpty(redirectUrl)) {
            // The state is appended with no separator, so a redirectUrl ending in "bind=" becomes
            // "bind=1" after a successful bind.
            String redirectUrlNew = redirectUrl + bindState;
            try {
                // The delegate route needs uiJsParam set, a UIDelegateEx delegate and a
                // redirectUrl that differs from Urls.Pages.getPageUrl(); otherwise the weakly held
                // context is used if it is still an Activity.
                if (uiJsParam != null && !StringUtils2.isEmpty(redirectUrl) && !Urls.Pages.getPageUrl().equals(redirectUrl) && (uiJsParam.getUiDelegate() instanceof UIDelegateEx)) {
                    ((UIDelegateEx) uiJsParam.getUiDelegate()).toJSSupportedWebView(redirectUrlNew);
                    ((UIDelegateEx) uiJsParam.getUiDelegate()).finishActivity();
                }else {
                    Activity activity = null;
                    if (context != null && context.get() != null && context.get() instanceof Activity) {
                        activity = (Activity) context.get();
                    }
                    if (activity != null) {
                        AppNavigation.toJSSupportedWebView(activity , redirectUrlNew);
                        activity.finish();
                    }else {
                        Logger.info(TAG , "[openBindPhone] contextHolder reference activity is invalid!");
                    }
                }
            }catch (Throwable throwable) {
                // Failures while navigating are only logged, so redirectUrl is still cleared
                // below.
                Logger.warn(TAG , "[onJsCallBackPhoneBindState] throwable=" +throwable);
            }
            // Clearing makes each redirect one-shot: a later bind result without a new
            // openBindPhone call opens nothing.
            redirectUrl = null;
        }
    }

    @Override
    public void release() {
        Logger.info(TAG, "release");
        // Undoes the constructor's registration and drops the weak context; uiJsParam and
        // redirectUrl are left as they are.
        CoreManager3.removeClient(this);
        if (context != null) {
            context.clear();
        }
    }

    @Override
    public void onEventBind() {
        // The binder is created once and reused, and its own flag ignores a second bindEvent while
        // already bound.
        if (mBindPhoneSniperEventBinder == null) {
            mBindPhoneSniperEventBinder = new BindPhone$$EventBinder();
        }
        mBindPhoneSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mBindPhoneSniperEventBinder != null) {
            mBindPhoneSniperEventBinder.unBindEvent();
        }
    }

}
