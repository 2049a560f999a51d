/*
 * Closes the web popup on the calling activity through WebViewPopupCore when a script calls
 * ui.closeWebPopupWindow. The request goes through three gates in order: the network must be
 * available, the parameter must parse as a JSON object, and the context must be a
 * FragmentActivity. Only a failed gate after the network check sends false to the callback. The
 * method returns JSON true on every path, so callers learn of failure only through the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.PermissionUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.NetworkUtils2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.webview.popup.WebViewPopupCore;

import org.json.JSONObject;

public class ClosePopupWindowModule {

    /**
     * Log tag for both the parameter log and the exception log.
     */
    public final static String closePopupModuleName = "WebViewClosePopupApiModule";

    @JsMethod(module = "ui", name = "closeWebPopupWindow")
    public String closeWebPopupWindow(@Param(type = ParamType.JSON_PARAM) String jsonParam, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {

        // When offline the user sees only a toast. The callback is not invoked and nothing is
        // closed.
        if (!NetworkUtils2.isNetworkAvailable(context)) {
            PermissionUtils.showToast(R.string.str_network_not_capable);
        } else {
            try {
                // The parsed object is discarded. Building it only rejects a string that is not a
                // JSON object, which throws into the catch below.
                new JSONObject(jsonParam);
                Logger.info(closePopupModuleName, "WebViewClosePopupApiModule_param=%s", jsonParam);
                FragmentActivity activity = null;
                if (null != context && context instanceof FragmentActivity) {
                    activity = (FragmentActivity) context;
                    // The success path does not invoke the callback at all.
                    CoreManager3.getCore(WebViewPopupCore.class).closePopupWindow(activity);
                } else {
                    callbackResult(callback, false);
                }
            } catch (Throwable t) {
                callbackResult(callback, false);
                Logger.logThrowable(closePopupModuleName, t);
            }
        }
        return JsonUtil.toJson(true);
    }

    /**
     * Sends the boolean as JSON to the script, or does nothing when there is no callback.
     */
    private void callbackResult(IApiModule.JsCallback callback, boolean result) {
        if (null != callback) {
            callback.invokeCallback(JsonUtil.toJson(result));
        }
    }
}
