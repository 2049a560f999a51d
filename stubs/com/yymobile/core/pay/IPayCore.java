// Stand-in for the host's pay core: the red-diamond balance query (answered by an event); unpaid.
package com.yymobile.core.pay;

public interface IPayCore {
    /** Asks for a user's red-diamond balance; the answer comes as a QueryRedDiamondAmountEvent. */
    void queryRedDiamondAmount(long uid);

    void release();

    /** Pays an anchor's credit (paytype, payInfo); the answer goes to the page's callback. */
    void payAnchorCredit(int payType, String payInfo, com.yy.mobile.util.javascript.apiModule.IApiModule.JsCallback callback);
}
