// Stand-in for the host's pay core: the red-diamond balance query (answered by an event); unpaid.
package com.yymobile.core.pay;

public interface IPayCore {
    /** Asks for a user's red-diamond balance; the answer comes as a QueryRedDiamondAmountEvent. */
    void queryRedDiamondAmount(long uid);

    void release();
}
