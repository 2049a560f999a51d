// Stand-in for the host's mic info core: no data.
package com.yymobile.core.channel.micinfo;

public class MicInfoCore {
    public MicTopInfo getMicTopInfo(long uid) {
        return null;
    }

    // Not in a channel: an empty top mic info (no name).
    public MicTopInfo getCurrentTopMicInfo() {
        return new MicTopInfo();
    }
}
