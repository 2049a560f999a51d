// Stand-in for the host's entertainment profile model (the fields the plug-in reads).
package com.yymobile.core.profile;

public class EntUserInfo {
    public long uid;
    public int userType;

    public long roomId;
    public long roomIdLong;
    public long topId;
    public long subId;
    public String nickName;
    public int isLiving;

    public String signOwYY;
    public String lastLiveTime;
}
