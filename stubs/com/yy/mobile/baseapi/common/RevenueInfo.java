// Stand-in for the host app's revenue source info service: which partner channel the app came from
// (none: 0 unless the host example or a test sets another).
package com.yy.mobile.baseapi.common;

public class RevenueInfo {
    private int srcType;

    public int getSrcType() {
        return srcType;
    }

    public void setSrcType(int type) {
        srcType = type;
    }
}
