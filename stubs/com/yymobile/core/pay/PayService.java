// Stand-in for the host's billing service (Alipay / WeChat Pay): logs each order it is handed and
// answers the page "unpaid" (code -1); WeChat Pay is not available here.
package com.yymobile.core.pay;

import android.app.Activity;

import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

public class PayService {
    private static final String TAG = "PayService";
    public volatile String lastOrderUrl;

    public boolean isWXPaySupported() {
        return false;
    }

    public void payByAli(Activity activity, String orderUrl, IApiModule.JsCallback callback) {
        lastOrderUrl = orderUrl;
        Logger.info(TAG, "payByAli %s: unpaid", orderUrl);
        answerUnpaid(callback);
    }

    public void payByWX(String orderUrl, IApiModule.JsCallback callback) {
        lastOrderUrl = orderUrl;
        Logger.info(TAG, "payByWX %s: unpaid", orderUrl);
        answerUnpaid(callback);
    }

    static void answerUnpaid(IApiModule.JsCallback callback) {
        if (callback != null) {
            ResultData result = new ResultData();
            result.code = -1;
            result.msg = "unpaid";
            callback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
        }
    }
}
