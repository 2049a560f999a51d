// Stand-in for the host's home red packet service: logs the packet it was asked to show (no data).
package com.yymobile.core.redpacket.homereward;

import android.util.Log;

public class RedPacketHomeRewardCore {
    public long lastPacketId;

    public void showRedPacket(long packetId) {
        lastPacketId = packetId;
        Log.i("RedPacketHomeRewardCore", "showRedPacket " + packetId + ": no data");
    }
}
