/*
 * Lets a web page open the apply-treasure dialog by posting a ShowApplyTreasureDialogEvent on the
 * app's event bus. The method answers at once and does not wait for the dialog. The callback gets
 * the default result wrapped in single quotes, while the return value is the same JSON without the
 * quotes.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ShowApplyTreasureDialogEvent;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;

public class ApplyTreasureDialogApiModule {

    @JsMethod(module = "ui", name = "showApplyTreasureDialog")
    public String showApplyTreasureDialog(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        EventCenter.getDefault().post(new ShowApplyTreasureDialogEvent());
        if (callback != null) {
            // The single quotes make the payload reach the page as a string literal.
            String result = "'" + JsonUtil.toJson(resultData) + "'";
            callback.invokeCallback(result);
        }
        return JsonUtil.toJson(resultData);
    }
}
