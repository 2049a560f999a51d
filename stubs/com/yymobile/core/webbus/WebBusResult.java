// Stand-in for the host's web bus: the codes its calls answer.
package com.yymobile.core.webbus;

public class WebBusResult {
    public static final int SUCCESS = 0;
    public static final int FAILED = -1;
    public static final int NOT_FOUND = -2;
    /** The answer comes later through the caller's JsCallback. */
    public static final int WAIT_CALLBACK = 1;
}
