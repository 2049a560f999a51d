/*
 * The result code is a long and is checked against 0 for success. The server's message text is
 * passed on exactly as received, and both fields are final.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Answer to saving an artist name: result code 0 on success, with the server's message.
 */
public class SetUserArtistPropRspEvent {
    private final long resultCode;
    private final String resultMessage;

    public SetUserArtistPropRspEvent(long resultCode, String resultMessage) {
        this.resultCode = resultCode;
        this.resultMessage = resultMessage;
    }

    public long getResultCode() {
        return resultCode;
    }

    public String getResultMessage() {
        return resultMessage;
    }
}
