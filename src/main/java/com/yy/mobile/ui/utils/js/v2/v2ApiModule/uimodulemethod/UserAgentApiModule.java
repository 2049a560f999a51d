/*
 * Appends text from a web page to the hosting WebView's user agent. The WebView is reached through
 * a weak reference held by jsParam. If that reference is missing or cleared, nothing changes and
 * the default result is returned. The callback gets "1" after the change and "0" on unparsable
 * JSON.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.webkit.WebView;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

public class UserAgentApiModule {

    private static final String webviewUaTag = "SetWebviewUA";

    @JsMethod(module = "ui", name = "setWebviewUA")
    public String setUserAgent(@Param(type = ParamType.JSON_PARAM) String jsonParams,
                               @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                               @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData result = new ResultData();
        WeakReference<IWebviewCommonMethod> methodRef = jsParam == null ? null : jsParam.getWebViewRef();
        // A WebView host that has already been collected leaves this null, so the call does
        // nothing.
        IWebviewCommonMethod webviewCommonMethod = methodRef == null ? null : methodRef.get();
        if (webviewCommonMethod != null) {
            WebView webView = webviewCommonMethod.getWebView();
            Logger.info(webviewUaTag, "setWebViewUA:" + jsonParams);
            String userAgent = "";
            try {
                JSONObject paramObj = new JSONObject(jsonParams);
                // optString returns an empty string for a missing "ua" key, so the user agent
                // stays the same.
                userAgent = paramObj.optString("ua");
            } catch (final JSONException e) {
                if (callback != null) callback.invokeCallback("0");
                // This early exit returns the bare "0" and not a serialized ResultData, so callers
                // see two return formats.
                return "0";
            }
            // Appends the text directly with no separator, so "Mozilla/5.0" plus " MyApp" gives
            // "Mozilla/5.0 MyApp". Each call appends again and adds to any earlier suffix.
            webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString() + userAgent);
            if (callback != null) callback.invokeCallback(webView == null ? "0" : "1");
        }
        return JsonUtil.toJson(result);
    }
}
