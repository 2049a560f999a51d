/*
 * Forwards a broadcast message from a web page to native code as a ChuanYunJianBroadcastEvent
 * built from "uid", "nick" and "content". Missing fields default to empty strings. The same JSON
 * result string goes to the callback and to the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ChuanYunJianBroadcastEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;

import org.json.JSONObject;

public class ChuanYunJianBroadcastApiModule {

    private static final String chuanYunJianBroadcastTag = "ShowChuanYunJianBroadcast";

    @JsMethod(module = "ui", name = "showChuanYunJianBroadcast")
    public String showChuanYunJianBroadcast(@Param(type = ParamType.JSON_PARAM) String jsonParams,
                                            @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject paramObj = new JSONObject(jsonParams);
            String uid = paramObj.optString("uid", "");
            String nick = paramObj.optString("nick", "");
            String content = paramObj.optString("content", "");
            // safeParseLong turns the uid text into a long, so a uid sent as "12345" and one sent
            // as the number 12345 both end up as 12345.
            EventCenter.getDefault().post(new ChuanYunJianBroadcastEvent(StringUtils2.safeParseLong(uid), nick, content));
        } catch (Exception e) {
            // Only a JSON parse failure or an exception from posting lands here, and it sets code
            // to -1.
            Logger.error(chuanYunJianBroadcastTag, e);
            resultData.code = -1;
        }
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            callback.invokeCallback(result);
        }
        return result;
    }
}
