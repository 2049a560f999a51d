// Stand-in for the host's core constants: the keys of the statistics processors.
package com.yymobile.core;

public class CoreConstants {
    public static final String STATISTIC_BASIC = "statistic_basic";
    public static final String STATISTIC_EXTENDED = "statistic_extended";
}
