// Stand-in for the host's pay service: the recharge screen is the host's; the request is logged (unpaid).
package com.yy.mobile.pay;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public class ShortCutPayManager {
    private static final ShortCutPayManager INSTANCE = new ShortCutPayManager();

    public static ShortCutPayManager getInstance() {
        return INSTANCE;
    }

    public void openRechargeActivity(Activity activity) {
        Log.i("ShortCutPayManager", "openRechargeActivity from " + activity + ": unpaid, no recharge screen");
    }

    public void showPayDialog(Context context, int balance, boolean balanceTipDialog) {
        Log.i("ShortCutPayManager", "showPayDialog balance=" + balance + " tip=" + balanceTipDialog + ": unpaid");
    }
}
