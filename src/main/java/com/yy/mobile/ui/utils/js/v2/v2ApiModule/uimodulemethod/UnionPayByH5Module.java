/*
 * Starts a recharge payment for a given order id when a script calls ui.onUnionPayByH5OrderId. It
 * parses "orderId", and when the context is a FragmentActivity it hands the id to the
 * YY2MPRechargeAction plugin service on the UI thread. Other contexts, an empty id and exceptions
 * are only logged. The callback is never invoked, and the return value is built from an unchanged
 * ResultData.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.support.v4.app.FragmentActivity;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.unionyy.mobile.meipai.api.YY2MPRechargeAction;
import com.yy.mobile.replugin.PluginServiceHub;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils2;

import org.json.JSONObject;

public class UnionPayByH5Module {

    private static final String TAG = "UnionPayByH5";

    @JsMethod(module = "ui", name = "onUnionPayByH5OrderId")
    public String unionPayByH5OrderId(@Param(type = ParamType.JSON_PARAM) String jsonParam,
                                      @Param(type = ParamType.CONTEXT) Context context,
                                      @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(jsonParam);
            // A missing order id defaults to "". The empty check runs later, inside the posted
            // task.
            final String orderId = jsonObject.optString("orderId", "");
            FragmentActivity activity = null;
            if (null != context && context instanceof FragmentActivity) {
                activity = (FragmentActivity) context;
            }
            if (null != activity) {
                // This copy exists because the anonymous Runnable needs an effectively final
                // reference to the activity.
                final FragmentActivity finalActivity = activity;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!StringUtils2.isEmpty(orderId)) {
                            Logger.info(TAG, "orderId = " + orderId);
                            // The payment request passes the order id with 0 and null for the
                            // extra arguments.
                            PluginServiceHub.INSTANCE.getService(YY2MPRechargeAction.class).toMPPay(finalActivity, orderId, 0, null);
                        } else {
                            Logger.info(TAG, "orderId is null");
                        }
                    }
                });
            }
        } catch (Throwable t) {
            Logger.logThrowable(TAG, t);
        }
        // The ResultData's toString output is serialized as a JSON string, not as a ResultData
        // object.
        return JsonUtil.toJson(resultData.toString());
    }

}
