/*
 * Reads a target uid from the page's JSON and opens a ReportDialogFragment on the page's screen in
 * a posted task. The page is answered at once, with code -1 when the JSON fails to parse or the
 * context is not a FragmentActivity.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.ui.report.ReportDialogFragment;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

/**
 * Handler for "ui.showReportView": opens the report view on the page's screen for the JSON's
 * target user ({"uid": ...}); without a screen it answers code -1.
 */
public class ShowReportView {
    @JsMethod(module = "ui", name = "showReportView")
    public String showReportView(@Param(type = ParamType.JSON_PARAM) String json,
                                 @Param(type = ParamType.CONTEXT) final Context context,
                                 @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        try {
            // optLong gives 0 when uid is missing or is not a number, so such JSON still opens a
            // report for uid 0.
            final long uid = new JSONObject(json).optLong("uid");
            // A FragmentActivity is required because the dialog is shown through its support
            // fragment manager.
            if (context instanceof FragmentActivity) {
                JsMethodUtil.postTask(new Runnable() {
                    @Override
                    public void run() {
                        ReportDialogFragment.newInstance(uid).show(((FragmentActivity) context).getSupportFragmentManager(), ReportDialogFragment.TAG);
                    }
                });
            } else {
                resultData.code = -1;
            }
        } catch (Exception e) {
            Logger.error("ShowReportView", e);
            resultData.code = -1;
        }
        String result = JsonUtil.toJson(resultData);
        if (callback != null) {
            // The callback gets the same answer as the return value, sent before the dialog is
            // shown.
            callback.invokeCallback("'" + result + "'");
        }
        return result;
    }
}
