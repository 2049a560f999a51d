// Stand-in for the host's live media SDK event carrying a protocol message.
package com.yy.mobile.sdkwrapper.yylive.event;

public class ProtocolEvent {
    private final ProtocolMessage message;

    public ProtocolEvent(ProtocolMessage message) {
        this.message = message;
    }

    public ProtocolMessage getMessage() {
        return message;
    }
}
