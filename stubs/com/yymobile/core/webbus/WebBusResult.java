// Stand-in for the host's web-bus result codes.
package com.yymobile.core.webbus;

public class WebBusResult {
    public static final int SUCCESS = 0;
    public static final int NOT_FOUND = -1;
    /** The answer comes later through the page's callback. */
    public static final int WAIT_CALLBACK = 1;
}
