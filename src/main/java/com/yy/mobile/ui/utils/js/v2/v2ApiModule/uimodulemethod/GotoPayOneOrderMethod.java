/*
 * Handles the "gotoPayOneOrder" JS call. It copies "userInfo", "serviceInfo" and "categoryId" from
 * the JSON parameter into a Bundle on an Intent with action "PLAY_TOGETHER_START" and extra KEY
 * "toCreateOrderWithAnchorInfo". It then starts that Intent through Small.startAction when the
 * context is an Activity. There is no callback and the method always returns null, so JS receives
 * no result on either success or failure.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.small.Small;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

public class GotoPayOneOrderMethod {
    private static final String TAG = "GotoPayOneOrder";

    @JsMethod(module = {"ui"}, name = "gotoPayOneOrder")
    public String gotoPayOneOrder(@Param(type = ParamType.JSON_PARAM) String param,
                                  @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context) {

        try {
            JSONObject jsonObjectParam = new JSONObject(param);
            // optString without a fallback returns "" for a missing key, so the bundle always
            // holds three strings.
            String userInfoStr = jsonObjectParam.optString("userInfo");
            String serviceInfoStr = jsonObjectParam.optString("serviceInfo");
            String gid = jsonObjectParam.optString("categoryId");

            Intent intent = new Intent("PLAY_TOGETHER_START");
            intent.putExtra("KEY", "toCreateOrderWithAnchorInfo");
            Bundle bundle = new Bundle();
            bundle.putString("userInfo", userInfoStr);
            bundle.putString("serviceInfo", serviceInfoStr);
            bundle.putString("categoryId", gid);
            intent.putExtras(bundle);

            // With a null or non-Activity context, the Intent is built but never started, and
            // nothing is logged.
            if (context != null && context instanceof Activity) {
                Small.startAction(intent, (Activity) context);
            }

        } catch (Exception e) {
            // Parse or start errors are only logged.
            Logger.logException(TAG, e);
        }
        return null;
    }

}
