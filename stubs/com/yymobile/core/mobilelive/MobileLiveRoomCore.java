// Stand-in for the host's mobile live room: the user is not streaming.
package com.yymobile.core.mobilelive;

public class MobileLiveRoomCore {
    public boolean isLiving() {
        return false;
    }

    public MobileLiveInfo getLiveInfo() {
        return new MobileLiveInfo();
    }

    public void showProfile(long uid, int liveId) {
        android.util.Log.i("MobileLiveRoomCore", "showProfile uid=" + uid + " liveId=" + liveId);
    }

    // Looks up a user's channel: no data (no ChannelIdByUidRspEvent comes).
    public void requestChannelIdByUid(long uid) {
        android.util.Log.i("MobileLiveRoomCore", "requestChannelIdByUid " + uid + ": no data");
    }

    public void requestLiveRoom(long uid) {
        android.util.Log.i("MobileLiveRoomCore", "requestLiveRoom " + uid + ": not living");
    }

    private long anchorUid;

    /** The anchor whose page is shown. */
    public void setAnchorUid(long anchorUid) {
        this.anchorUid = anchorUid;
    }

    public long getAnchorUid() {
        return anchorUid;
    }
}
