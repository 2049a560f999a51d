/*
 * The success flag is a boxed Boolean and may be null. A reader that unboxes it directly in a
 * condition throws NullPointerException when it is null.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Answer to a red-diamond balance query: whether it succeeded and the balance.
 */
public class QueryRedDiamondAmountEvent {
    private final Boolean result;
    private final long redDiamond;

    public QueryRedDiamondAmountEvent(Boolean result, long redDiamond) {
        this.result = result;
        this.redDiamond = redDiamond;
    }

    public Boolean getResult() {
        return result;
    }

    public long getRedDiamond() {
        return redDiamond;
    }
}
