/*
 * Closes the current page for ui.popViewController. A UIDelegateEx delegate is asked to finish its
 * activity; otherwise the injected context is finished when it is an Activity. If neither is
 * possible, code is set to -1. Unlike several methods here, the context is injected as
 * ParamType.CONTEXT, and the outcome goes to the callback in single quotes and is returned as
 * JSON.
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

public class PopViewControllerMethod {
    private static final String popViewControllerTag = "PopViewController";

    @JsMethod(module = "ui", name = "popViewController")
    public String popViewController(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_PARAM) UiJsParam jsParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        // A null jsParam gives a null delegate, which fails the instanceof test and falls to the
        // context path.
        JsDelegate jsDelegate = jsParam == null ? null : jsParam.getDelegate();
        if(jsDelegate instanceof UIDelegateEx)
        {
            ((UIDelegateEx) jsDelegate).finishActivity();
        }else
        {
            Activity act = null;
            // instanceof is false for null, so only an actual Activity gets finished.
            if (context != null && context instanceof Activity) {
                act = (Activity) context;
            }
            if (act != null) {
                act.finish();
            }else
            {
                Logger.error(popViewControllerTag, "stop invoke popViewController,invalid context.");
                // This is the only failure case, reached when there is neither a UIDelegateEx nor
                // an Activity context.
                resultData.code = -1;
            }
        }

        // The reply is sent after finish has been requested, while the page may still be closing.
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
        }
        return JsonUtil.toJson(resultData);
    }

}
