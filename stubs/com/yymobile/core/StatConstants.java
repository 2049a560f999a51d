// Stand-in for the host's statistics constants: the page ids of the launch statistics.
package com.yymobile.core;

public class StatConstants {
    public static final String PAGE_ID = "page";
    public static final String SUB_PAGE_ID = "subpage";
}
