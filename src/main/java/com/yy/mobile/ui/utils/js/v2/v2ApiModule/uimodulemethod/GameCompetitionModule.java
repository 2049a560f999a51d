/*
 * Forwards a competition action from a page to the app's EventCenter as a CompetitionActionEvent.
 * The event carries the "action" field of the JSON param. The page always gets back a default
 * ResultData.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.event.CompetitionActionEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

public class GameCompetitionModule {
    private static final String TAG = "GameCompetitionAction";

    @JsMethod(module = "ui", name = "onCompetitionAction")
    public String onCompetitionAction(@Param(type = ParamType.JSON_PARAM) String result, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        Logger.info(TAG, "onCompetitionAction: param=%s", result);
        try {
            JSONObject json = new JSONObject(result);
            // optInt yields -1 when "action" is missing or not numeric, so an event is still
            // posted; only unparsable JSON skips the post.
            EventCenter.getDefault().post(new CompetitionActionEvent(json.optInt("action", -1)));
        } catch (Throwable e) {
            Logger.exception(TAG, e);
        }
        // The reply never reflects whether the event was posted.
        ResultData data = new ResultData();
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        }
        return JsonUtil.toJson(data);
    }
}
