// Stand-in for the host's live SDK appid chooser: which appid channel (YY or the MP test/product
// ones) the live kit uses; kept in memory, YY by default.
package com.yy.mobile.uniondif;

import android.util.Log;

public class LiveKitAppidManager {
    public static final LiveKitAppidManager INSTANCE = new LiveKitAppidManager();

    public enum CHANNEL {
        YY, MPTEST, MPPRODUCT
    }

    private CHANNEL curChannel = CHANNEL.YY;

    public CHANNEL getCurChannel() {
        return curChannel;
    }

    public void setCurChannel(CHANNEL channel) {
        Log.i("LiveKitAppidManager", "setCurChannel " + channel);
        curChannel = channel;
    }
}
