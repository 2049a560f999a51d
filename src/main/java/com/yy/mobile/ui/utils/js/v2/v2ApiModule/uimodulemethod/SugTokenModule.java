/*
 * Returns the current channel's sug token to JavaScript in ResultData.msg, both through the
 * callback and as the return value. Outside a channel, msg stays unset. An exception sets code -1.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.basechannel.BaseChannelService;
import com.yymobile.core.CoreManager3;

public class SugTokenModule {
    @JsMethod(module = "ui", name = "getSugToken")
    public ResultData getSugToken(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData data = new ResultData();
        try {
            // The token is fetched only while the channel core reports current channel info.
            if (CoreManager3.getChannelCore().getCurrentChannelInfo() != null) {
                data.msg = CoreManager3.getCore(BaseChannelService.class).getSugToken();
            }
        } catch (Exception e) {
            // The warning is logged under the tag "DataModule", not a tag of this class.
            Logger.warn("DataModule", "getSugToken error=" + (e == null ? "null" : e.getMessage()));
            data.code = -1;
        }
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        }
        return data;
    }
}
