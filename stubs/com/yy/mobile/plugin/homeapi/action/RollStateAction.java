// Stand-in for the host's home API: a page's roll (lottery draw) result, dispatched to the store.
package com.yy.mobile.plugin.homeapi.action;

import com.yy.mobile.model.Action;

public class RollStateAction implements Action<Object> {
    public final boolean isRollSuccess;
    public final int leftNum;
    public final int countDown;

    public RollStateAction(boolean isRollSuccess, int leftNum, int countDown) {
        this.isRollSuccess = isRollSuccess;
        this.leftNum = leftNum;
        this.countDown = countDown;
    }
}
