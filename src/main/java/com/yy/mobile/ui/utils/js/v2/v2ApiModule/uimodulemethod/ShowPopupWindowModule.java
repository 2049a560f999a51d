/*
 * Opens a web popup on the calling activity when a script calls ui.showWebPopupWindow. The JSON
 * parameter is turned into a WebViewPopupParam with Gson and passed to WebViewPopupCore. The
 * checks and failure handling mirror the close module: offline shows a toast, while a bad
 * parameter or a context that is not a FragmentActivity sends false to the callback. The method
 * always returns JSON true, whatever the outcome.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.utils.PermissionUtils;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.NetworkUtils2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.webview.popup.WebViewPopupParam;
import com.yymobile.core.webview.popup.WebViewPopupCore;

import java.lang.reflect.Type;

import org.json.JSONObject;

public class ShowPopupWindowModule {

    public final static String showPopupModuleName = "WebViewPopupApiModule";

    @JsMethod(module = "ui", name = "showWebPopupWindow")
    public String showWebPopupWindow(@Param(type = ParamType.JSON_PARAM) String jsonParam, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {

        if (!NetworkUtils2.isNetworkAvailable(context)) {
            // Offline requests end here with a toast only: no popup and no callback.
            PermissionUtils.showToast(R.string.str_network_not_capable);
        } else {
            try {
                // This check only confirms that the string is a JSON object. The value is dropped,
                // and malformed input throws into the catch.
                new JSONObject(jsonParam);
                Logger.info(showPopupModuleName, "WebViewPopupApiModule_param=%s", jsonParam);
                // The type token wraps a non-generic class, so Gson maps JSON keys straight onto
                // WebViewPopupParam fields. Keys with no matching field are ignored, and missing
                // keys leave field defaults.
                Type type = new TypeToken<WebViewPopupParam>() {
                }.getType();
                WebViewPopupParam webViewPopupParam = new Gson().fromJson(jsonParam, type);
                FragmentActivity activity = null;
                if (null != context && context instanceof FragmentActivity) {
                    activity = (FragmentActivity) context;

                    // When the popup is shown, the callback is not invoked.
                    CoreManager3.getCore(WebViewPopupCore.class).showPopupWindow(activity, webViewPopupParam);
                } else {
                    callbackResult(callback, false);
                }
            } catch (Throwable t) {
                // Any failure, including a Gson mapping error, reports false before it is logged.
                callbackResult(callback, false);
                Logger.logThrowable(showPopupModuleName, t);
            }
        }
        return JsonUtil.toJson(true);
    }

    private void callbackResult(IApiModule.JsCallback callback, boolean result) {
        if (null != callback) {
            callback.invokeCallback(JsonUtil.toJson(result));
        }
    }
}
