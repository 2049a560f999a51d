/*
 * Forwards a web page's request to show an activity view by posting a ShowActEvent that carries
 * the raw JSON and the page's callback. Whoever handles the event must answer through that
 * callback; this method only returns the default result at once.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ShowActEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class ShowActApiModule {

    @JsMethod(module = "ui", name = "showAct")
    public String showAct(@Param(type = ParamType.JSON_PARAM) String jsonParams,
                          @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveDebug()) {
            Logger.debug("hsj", "invoke showAct");
        }
        ResultData resultData = new ResultData();
        // The callback goes along with the event and is not invoked here, so a page waits until a
        // subscriber answers.
        EventCenter.getDefault().post(new ShowActEvent(jsonParams, callback));
        return JsonUtil.toJson(resultData);
    }
}
