/*
 * Handles the "hideBackBtn" JS call by choosing one of two UI paths. If the param carries a
 * JsDelegate that is a UIDelegateEx, the hide is posted to the main thread through
 * JsMethodUtil.postTask. Otherwise, when the context is an Activity, the hide runs on that
 * Activity's UI thread against the web API held in the param. Code -1 is set only when the second
 * path has no Activity. The result is sent and returned before the queued work runs.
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

public class HideBackBtnMethod {

    private static final String TAG = "HideBackBtn";

    @JsMethod(module = {"ui"}, name = "hideBackBtn")
    public String hideBackBtn(@Param(type = ParamType.CONTEXT) Context context,
                               @Param(type = ParamType.JS_PARAM) final UiJsParam param,
                               @Param(type = ParamType.JS_CALLBACK) final IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveVerbose()) {
            Logger.verbose("shobal", "invoke hideBackBtn");
        }
        ResultData result = new ResultData();
        // A null param or null delegate leaves jsDelegate null, which fails the instanceof test
        // and falls through to the Activity path.
        final JsDelegate jsDelegate = (param != null && param.getJsDelegate() != null) ? param.getJsDelegate() : null;
        if (jsDelegate instanceof UIDelegateEx) {
            JsMethodUtil.postTask(new Runnable() {
                @Override
                public void run() {
                    ((UIDelegateEx) jsDelegate).hideBackBtn();
                }
            });
        } else {
            // This Activity is used only to reach its UI thread through runOnUiThread.
            final Activity activityToFinish = (context != null && context instanceof Activity) ? (Activity) context : null;
            if (activityToFinish != null) {
                activityToFinish.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The web API is checked inside the Runnable, so a reference cleared
                        // between posting and running is logged as an error rather than called.
                        if (JsMethodUtil.isJsSupportWebApi(param)) {
                            JsMethodUtil.getJsSupportWebApi(param).hideBackBtn();
                        } else {
                            Logger.error(TAG, "error for hideBackBtn by other's Activity.");
                        }

                    }
                });
            } else {
                Logger.error(TAG, "stop invoke popViewController,invalid context.");
                result.code = -1;
            }
        }
        // The reported result only reflects whether the work was scheduled, not whether the button
        // was actually hidden.
        if (callback != null) {
            callback.invoke("'" + JsonUtil.toJson(result) + "'");
        }
        return JsonUtil.toJson(result);
    }
}
