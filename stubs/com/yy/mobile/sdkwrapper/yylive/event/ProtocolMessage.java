// Stand-in for the host's live media SDK protocol message: its type number.
package com.yy.mobile.sdkwrapper.yylive.event;

public class ProtocolMessage {
    private final int type;

    public ProtocolMessage(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
