/*
 * Handles the JS call ui.addClientFilter. It resolves the web view's common-method object from the
 * JS parameter, parses the JSON into ClientParams and passes the whole params object on when it
 * holds at least one filter id. The same ResultData JSON goes to the callback and back to the
 * caller.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.ui.webview.webviewclient.ClientParams;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class AddClientFilter {

    @JsMethod(module = "ui", name = "addClientFilter")
    public String addClientFilter(@Param(type = ParamType.JSON_PARAM)String paramJson, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback, @Param(type = ParamType.JS_PARAM)UiJsParam jsParam) {
        ResultData data = new ResultData();
        IWebviewCommonMethod commonMethod = null;
        if (jsParam != null && jsParam.getCommonMethodRef() != null){
            commonMethod = (IWebviewCommonMethod) jsParam.getCommonMethodRef().get();
        }
        ClientParams params;
        // The assignment inside the condition parses only after a common-method object was found.
        // A missing object or JSON that yields null both reach the else branch with code 0.
        if (commonMethod != null && (params = JsonUtil.fromJson(paramJson, ClientParams.class)) != null){
            // An absent or empty filter id list sets no code, so the reply keeps a new
            // ResultData's default.
            if (params.filterIdList != null && params.filterIdList.length > 0){
                data.code = 1;
                commonMethod.addWebViweClientFilterList(params);
            }
        } else {
            data.code = 0;
        }
        if (callback != null) callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        return JsonUtil.toJson(data);
    }
}
