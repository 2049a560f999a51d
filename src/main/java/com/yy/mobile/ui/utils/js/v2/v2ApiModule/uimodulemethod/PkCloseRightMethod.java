/*
 * Reports through the JavaScript callback whether PluginCenterApi grants the pk close right. The
 * result is "0" when hasPkCloseRight is true, and "-1" when it is false or the API is not
 * registered with CoreApiManager. Exceptions are only logged.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.plugincenter.PluginCenterApi;

public class PkCloseRightMethod {

    private static final String pkCloseRightTag = "PkCloseRight";

    @JsMethod(module = "ui", name = "pkCloseRight")
    public String pkCloseRight(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        try {
            // This value is kept when the API lookup returns null.
            String statusStr = "-1";
            // The API is looked up twice; the first lookup only guards the second against null.
            if (null != CoreApiManager.getInstance().getApi(PluginCenterApi.class)) {
                statusStr = CoreApiManager.getInstance().getApi(PluginCenterApi.class).hasPkCloseRight() ? "0" : "-1";
            }
            // The status is sent as plain JSON, without the single-quote wrapping used by the
            // other methods here.
            if (callback != null)
                callback.invokeCallback(JsonUtil.toJson(statusStr));
        } catch (Exception e) {
            Logger.logThrowable(pkCloseRightTag, e);
        }
        // the actual status is delivered through the callback only
        return JsonUtil.toJson("-1");
    }
}
