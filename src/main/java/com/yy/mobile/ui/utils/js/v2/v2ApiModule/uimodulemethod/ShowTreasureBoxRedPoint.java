/*
 * Forwards the page's red point request as a JsActionEvent carrying the raw JSON and returns an
 * untouched ResultData. This method takes no callback, so the page only gets the return value.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.JsActionEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

/**
 * Handler for "ui.showTreasureBoxRedPoint": whether the treasure box red point is shown (JsActionEvent "showTreasureBoxRedPoint:<json>").
 */
public class ShowTreasureBoxRedPoint {
    @JsMethod(module = "ui", name = "showTreasureBoxRedPoint")
    public String showTreasureBoxRedPoint(@Param(type = ParamType.JSON_PARAM) String json) {
        Logger.info("UIModule", "invoke showTreasureBoxRedPoint");
        ResultData resultData = new ResultData();
        // The JSON is appended after the colon exactly as given, so malformed JSON is posted all
        // the same.
        EventCenter.getDefault().post(new JsActionEvent("showTreasureBoxRedPoint:" + json));
        String result = JsonUtil.toJson(resultData);
        
        return result;
    }
}
