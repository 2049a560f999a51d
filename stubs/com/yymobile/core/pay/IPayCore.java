// Stand-in for the host's pay service (unpaid; nothing to release).
package com.yymobile.core.pay;

public interface IPayCore {
    void release();
}
