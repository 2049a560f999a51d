// Stand-in for the host's password-verify event: the verify page's callback URL (TYPE_VERIFY_RESULT)
// or the parents-mode switch outcome (TYPE_MODE_SWITCH, code 0 = on).
package com.yy.mobile.event;

public class PwsVerifyEvent {
    public static final int TYPE_VERIFY_RESULT = 1;
    public static final int TYPE_MODE_SWITCH = 2;

    private final int type;
    private final String url;
    private final int code;

    public PwsVerifyEvent(int type, String url, int code) {
        this.type = type;
        this.url = url;
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int getCode() {
        return code;
    }
}
