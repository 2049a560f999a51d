// Stand-in for the host's quick pay: no payment is made here; it logs what it was asked.
package com.yy.mobile.pay;

import android.content.Context;
import android.util.Log;

public class ShortCutPayManager {
    private static final ShortCutPayManager INSTANCE = new ShortCutPayManager();

    public static ShortCutPayManager getInstance() {
        return INSTANCE;
    }

    public void showPayDialog(Context context, int balance, boolean balanceTipDialog) {
        Log.i("ShortCutPayManager", "showPayDialog balance=" + balance + " tip=" + balanceTipDialog + ": unpaid");
    }
}
