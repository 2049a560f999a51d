// Stand-in for the host's live media SDK kick message (type 9): the kicked user's uid.
package com.yy.mobile.sdkwrapper.yylive.event;

public class ProtocolKickMessage extends ProtocolMessage {
    private final long uid;

    public ProtocolKickMessage(long uid) {
        super(9);
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
