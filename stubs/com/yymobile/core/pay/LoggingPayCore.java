// Stand-in for the host's pay service: logs each request; nothing is paid, so the red-diamond
// balance is 0 (posted on the main thread after the call returns).
package com.yymobile.core.pay;

import android.os.Handler;
import android.os.Looper;

import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.QueryRedDiamondAmountEvent;
import com.yy.mobile.util.log.Logger;

public class LoggingPayCore implements IPayCore {
    @Override
    public void queryRedDiamondAmount(long uid) {
        Logger.info("PayCore", "queryRedDiamondAmount uid=%d: unpaid, balance 0", uid);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                EventCenter.getDefault().post(new QueryRedDiamondAmountEvent(true, 0));
            }
        });
    }

    @Override
    public void release() {
    }

    @Override
    public void payAnchorCredit(int payType, String payInfo, com.yy.mobile.util.javascript.apiModule.IApiModule.JsCallback callback) {
        Logger.info("PayCore", "payAnchorCredit type=%d info=%s: unpaid", payType, payInfo);
        PayService.answerUnpaid(callback);
    }
}
