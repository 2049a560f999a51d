/*
 * Applies a title with background from ui.setTitleWithBackground through the page's web API
 * object, choosing how to reach the UI from what the caller supplied. A UIDelegateEx delegate
 * takes priority and the work goes through JsMethodUtil.postTask. Failing that, an Activity
 * context runs it with runOnUiThread, and with neither, code -1 is reported. In every case the
 * callback is answered at once with the quoted ResultData and is also forwarded to the web API.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class SetTitleWithBackgroundMethod {
    private static final String tagSetTitleWithBackground = "SetTitleWithBackground";

    @JsMethod(module = "ui", name = "setTitleWithBackground")
    public String setTitleWithBackground(@Param(type = ParamType.JSON_PARAM) final String json
            , @Param(type = ParamType.CONTEXT) Context context,
                                         @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                                         @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        final JsDelegate jsDelegate = param != null ? param.getJsDelegate() : null;
        ResultData data = new ResultData();
        final Activity activity = context != null && context instanceof Activity ? (Activity) context : null;
        final IApiModule.JsCallback finalCallback = callback;
        // The delegate check comes first, so an Activity context is ignored whenever the delegate
        // is a UIDelegateEx.
        if (jsDelegate instanceof UIDelegateEx) {
            JsMethodUtil.postTask(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (JsMethodUtil.isJsSupportWebApi(param)) {
                            JsMethodUtil.getJsSupportWebApi(param).setTitleWithBackground(json, finalCallback);
                        }
                    } catch (Throwable e) {
                        // This branch logs failures at info level without the exception, whereas
                        // the activity branch logs the exception itself.
                        Logger.info("setTitleWithBackground", "error");
                    }
                }
            });
        } else if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (JsMethodUtil.isJsSupportWebApi(param)) {
                            JsMethodUtil.getJsSupportWebApi(param).setTitleWithBackground(json, finalCallback);
                        }
                    } catch (Throwable e) {
                        Logger.error(tagSetTitleWithBackground, e);
                    }
                }
            });
        } else {
            Logger.warn(tagSetTitleWithBackground, "invalid context.");
            data.code = -1;
        }
        // This immediate reply reflects only which path was chosen or the -1 rejection, not the
        // outcome of the web API call.
        if (callback != null){
            callback.onResult("'" + JsonUtil.toJson(data) + "'");
        }
        return JsonUtil.toJson(data);
    }
}
