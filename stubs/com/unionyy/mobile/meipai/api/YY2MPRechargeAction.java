// Stand-in for the partner app's API: pays an order made on a web page in the partner app.
package com.unionyy.mobile.meipai.api;

import android.app.Activity;

public interface YY2MPRechargeAction {
    void toMPPay(Activity activity, String orderId, int from, RechargeCallback callback);

    interface RechargeCallback {
        void onResult(int code, String message);
    }
}
