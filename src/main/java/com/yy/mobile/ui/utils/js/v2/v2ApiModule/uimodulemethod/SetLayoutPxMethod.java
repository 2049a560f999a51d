/*
 * Bridges ui.setLayoutPX by posting the untouched JSON and callback to the EventCenter. It follows
 * the same steps as setLayout but posts SetLayoutPxEvent instead of SetLayoutEvent.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.SetLayoutPxEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class SetLayoutPxMethod {
    @JsMethod(module = "ui", name = "setLayoutPX")
    public String setLayoutPx(@Param(type = ParamType.JSON_PARAM) String json,
                              @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isReleaseMode()) {
            Logger.debug("hsj", "invoke setLayout");
        }

        ResultData data = new ResultData();
        // Whatever the subscriber does with the JSON, the caller always receives the serialized
        // default ResultData returned here, and any reply through the callback is up to that
        // subscriber.
        EventCenter.getInstance().postEvent(new SetLayoutPxEvent(json, callback));
        return JsonUtil.toJson(data);
    }
}
