// Stand-in for the ARouter fork the host app ships: the kinds of route target.
package com.alibaba.android.arouter.facade.enums;

public enum RouteType {
    ACTIVITY,
    PROVIDER,
    FRAGMENT
}
