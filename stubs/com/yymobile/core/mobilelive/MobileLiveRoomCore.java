// Stand-in for the host's mobile live room: the user is not streaming.
package com.yymobile.core.mobilelive;

public class MobileLiveRoomCore {
    public boolean isLiving() {
        return false;
    }
}
