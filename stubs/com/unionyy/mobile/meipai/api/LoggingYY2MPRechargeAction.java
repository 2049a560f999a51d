// Stand-in for the partner app's billing: logs each order it is handed and answers "unpaid" (code -1).
package com.unionyy.mobile.meipai.api;

import android.app.Activity;

import com.yy.mobile.util.log.Logger;

public class LoggingYY2MPRechargeAction implements YY2MPRechargeAction {
    public String lastOrderId;

    @Override
    public void toMPPay(Activity activity, String orderId, int from, RechargeCallback callback) {
        Logger.info("YY2MPRechargeAction", "toMPPay orderId=" + orderId + " from=" + from + ": unpaid");
        lastOrderId = orderId;
        if (callback != null) {
            callback.onResult(-1, "unpaid");
        }
    }
}
