/*
 * Lets a web page show the native back button of its host screen. When a UIDelegateEx delegate is
 * present, the work is handed to JsMethodUtil.postTask. Otherwise an Activity context runs it on
 * the UI thread through the web API delegate, provided jsParam supports that API. The callback and
 * the return value are produced right away, before the posted work runs.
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

public class BackBtnApiModule {
    private static final String backBtnTag = "ShowBackBtn";

    @JsMethod(module = "ui", name = "showBackBtn")
    public String showBackBtn(@Param(type = ParamType.CONTEXT) Context context,
                               @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                               @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug("shobal", "invoke showBackBtn");
        }
        ResultData resultData = new ResultData();

        JsDelegate delegate = jsParam != null ? jsParam.getJsDelegate() : null;
        // A null jsParam gives a null delegate, which fails this check and takes the Activity
        // path.
        if (delegate instanceof UIDelegateEx) {
            JsMethodUtil.postTask(new Runnable() {
                @Override
                public void run() {
                    ((UIDelegateEx) delegate).showBackBtn();
                }
            });


        } else {
            Activity realcontext = null;
            // Only an Activity can run code on the UI thread here, so any other Context counts as
            // invalid.
            if (context != null) {
                if (context instanceof Activity) {
                    realcontext = (Activity) context;
                }
            }
            if (realcontext != null) {
                realcontext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The support check runs inside the UI task, so when it fails only a
                        // warning is logged and the already returned result stays successful.
                        if (JsMethodUtil.isJsSupportWebApi(jsParam)) {
                            JsMethodUtil.getWebApiDelegate(jsParam).showBackBtn();
                        } else {
                            Logger.warn(backBtnTag, "error for showBackBtn by other's Activity.");
                        }
                    }
                });

            } else {
                Logger.warn(backBtnTag, "stop invoke popViewController,invalid context.");
                resultData.code = -1;
            }
        }

        // This callback runs in the same call, before the button is actually shown, so it confirms
        // dispatch only.
        if (callback != null) {
            String result = "'" + JsonUtil.toJson(resultData) + "'";
            callback.invokeCallback(result);
        }

        return JsonUtil.toJson(resultData);
    }
}
