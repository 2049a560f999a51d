// Stand-in for the host app's revenue source info service: which partner channel the app came from
// (none: 0).
package com.yy.mobile.baseapi.common;

public class RevenueInfo {
    public int getSrcType() {
        return 0;
    }
}
