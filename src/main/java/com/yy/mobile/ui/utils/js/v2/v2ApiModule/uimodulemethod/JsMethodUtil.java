/*
 * Static helpers shared by the ui-module JS handlers in this package; they hold no state.
 * sendResult turns a string list into a {code, data, message} reply for a callback. postTask moves
 * UI work to the main thread. The web-API helpers resolve the page object referenced by a
 * UiJsParam, falling back to a do-nothing implementation so callers never get null. finishPage
 * closes the page through a UIDelegateEx or the Activity in the context holder.
 * getDialogLinkManager returns the shared DialogLinkManager or builds one for the given context.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.dialog.DialogLinkManagerCore;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yy.mobile.util.valid.BlankUtil;
import com.yymobile.core.CoreManager3;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsMethodUtil {

    private static final String TAG = "JsMethodUtil";

    /**
     *
     * {
     * message: ""
     * code: -1,
     * data: [],
     * }
     *
     * {
     * message: ""
     * code: 1,
     * data: [{}],
     * }
     */
    public static void sendResult(List<String> list, IApiModule.JsCallback callback) {
        // When the callback is null, nothing is built or sent.
        if (callback != null) {
            JSONObject data = new JSONObject();
            try {
                // The code is 1 for a non-blank list and -1 otherwise. For example, the list ["a"]
                // gives code 1 with data ["a"] and an empty message.
                data.put("code", BlankUtil.isBlank(list) ? -1 : 1);
                // A null list still produces an empty "data" array rather than a missing key.
                if (list == null) {
                    data.put("data", new JSONArray());
                } else {
                    data.put("data", new JSONArray(list));
                }
                data.put("message", "");
                // The JSON is wrapped in single quotes, matching the other ui handlers.
                callback.invoke("'" + data.toString() + "'");
                if (Logger.isDebugEnabled()) {
                    Logger.debug(TAG, "return data:" + data.toString());
                }
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }
        }
    }

    /**
     * A null runnable is ignored; any other is posted to the main thread with zero delay.
     */
    protected static void postTask(Runnable runnable){
        if(runnable != null) {
            YYTaskExecutor.postToMainThread(runnable, 0);
        }
    }

    /**
     * Returns true only when the param has a reference whose current target implements
     * IJsSupportWebApi. A null param, a null reference or a cleared target gives false.
     */
    protected static boolean isJsSupportWebApi(UiJsParam param) {
        if (param != null && param.getJsWebApiRef() != null && param.getJsWebApiRef().get() != null
                && param.getJsWebApiRef().get() instanceof IJsSupportWebApi) {
            return true;
        }
        return false;
    }

    /**
     * Never returns null. When no web API is available, it returns a fresh no-op implementation,
     * so callers can call it unconditionally and the call simply does nothing.
     */
    protected static IJsSupportWebApi getJsSupportWebApi(UiJsParam param) {
        if (isJsSupportWebApi(param)) {
            return (IJsSupportWebApi)param.getJsWebApiRef().get();
        } else {
            return new IJsSupportWebApi() {
                @Override
                public void setNavigationBar(String text, IApiModule.JsCallback callback) {

                }

                @Override
                public void setNavigationRightButton(String data, IApiModule.JsCallback callback) {

                }

                @Override
                public void showBackBtn() {

                }

                @Override
                public void showNobleRightButtonMore() {

                }

                @Override
                public void hideBackBtn() {

                }

                @Override
                public void hideNobleRightButtonMore() {

                }

                @Override
                public void setNavigationBarTitle(String func) {

                }

                @Override
                public void setTitleWithBackground(String title, IApiModule.JsCallback callback) {

                }

                @Override
                public void onShortCutPayDialog(String data, IApiModule.JsCallback callback) {

                }

                @Override
                public void setNavigationBarAppearance(String data, IApiModule.JsCallback callback) {

                }
            };
        }
    }

    // The handlers ask for the same web API under these names.
    protected static IJsSupportWebApi getWebApi(UiJsParam param) { return getJsSupportWebApi(param); }
    protected static IJsSupportWebApi getWebApiDelegate(UiJsParam param) { return getJsSupportWebApi(param); }
    protected static IJsSupportWebApi getJsSupportWebActivity(UiJsParam param) { return getJsSupportWebApi(param); }

    /**
     * A UIDelegateEx delegate takes precedence and closes the page through finishActivity. Only
     * without one is the Activity from the context holder finished.
     */
    protected static void finishPage(UiJsParam param) {
        if (param != null && param.getJsDelegate() != null && param.getJsDelegate() instanceof UIDelegateEx) {
            ((UIDelegateEx) param.getJsDelegate()).finishActivity();
            return;
        }

        Activity activityToFinish = null;
        if (param != null && param.getContextHolder() != null) {
            // The context holder must contain an Activity; any other Context here would throw
            // ClassCastException.
            activityToFinish = (Activity) param.getContextHolder().get();
        }
        if (activityToFinish != null) {
            activityToFinish.finish();
            Logger.info("UIModule", "success : Activity finished");
        } else {
            Logger.error("UIModule", "success : Activity is null");
        }
    }

    protected static DialogLinkManager getDialogLinkManager(Context context) {
        DialogLinkManager dialogLinkManager;
        DialogLinkManagerCore dlmm = CoreManager3.getCore(DialogLinkManagerCore.class);
        dialogLinkManager = dlmm.getDialogLinkManager();
        // A new DialogLinkManager is built only when the shared one is missing and a context is
        // given. If both are null, the method returns null, and a newly built instance is not
        // stored back in the core.
        if (dialogLinkManager == null && context != null) {
            dialogLinkManager = new DialogLinkManager(context);
        }
        return dialogLinkManager;
    }


}
