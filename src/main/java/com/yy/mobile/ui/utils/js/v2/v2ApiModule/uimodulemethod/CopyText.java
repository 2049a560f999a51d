/*
 * Answers the JS call ui.copyText by reading the "text" field from the parameter JSON and placing
 * it on the clipboard. The callback gets "1" on success or "0" on any failure. The returned
 * ResultData is the same in both cases.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ClipboardUtils;

import org.json.JSONObject;

public class CopyText {

    private static final String copyTextTag = "CopyText";

    @JsMethod(module = "ui",name = "copyText")
    public ResultData copyText(@Param(type = ParamType.JSON_PARAM) String paramJson, @Param(type = ParamType.CONTEXT) Context contextHolder
            , @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data=new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(paramJson);
            // getString throws when the key is absent, so {} ends in the catch block and answers
            // "0". {"text":"abc"} copies abc and answers "1".
            String text = jsonObject.getString("text");
            // A null bridge context falls back to the application context, so copying does not
            // depend on an Activity.
            ClipboardUtils.copyToClipboard(contextHolder == null ? AppEnvironment.getInstance().getAppContext() : contextHolder, text);
            if (callback != null) callback.invokeCallback("1");
        }catch (Exception e){
            if (callback != null) callback.invokeCallback("0");
            Logger.warn(copyTextTag,"copyText error:"+e.getMessage());
        }
        return data;
    }
}
