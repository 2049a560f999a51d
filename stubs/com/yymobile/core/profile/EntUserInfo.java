// Stand-in for the host's entertainment profile model (the fields the plug-in reads).
package com.yymobile.core.profile;

public class EntUserInfo {
    public long uid;
    public int userType;

    public String nickName;
    public int isLiving;
    public long roomId;
}
