/*
 * The primitive result flag says whether the request succeeded, but resp can still be null, so
 * readers check it before use rather than trusting the flag alone. The message travels as given
 * alongside both.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.signin.info.SignHistoryRespInfo;

/**
 * Answer to a sign-in history request: whether it succeeded, the history (null when there is
 * none) and a message.
 */
public class SignHistoryEvent {
    private final boolean result;
    private final SignHistoryRespInfo resp;
    private final String message;

    public SignHistoryEvent(boolean result, SignHistoryRespInfo resp, String message) {
        this.result = result;
        this.resp = resp;
        this.message = message;
    }

    public boolean getResult() {
        return result;
    }

    public SignHistoryRespInfo getResp() {
        return resp;
    }

    public String getMessage() {
        return message;
    }
}
