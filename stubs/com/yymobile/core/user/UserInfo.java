// Stand-in for the host's user model: a user's nickname and icon.
package com.yymobile.core.user;

public class UserInfo {
    public String nickName;
    public String iconUrl;

    public String reserve1;
    public String iconUrl_100_100;
    public String iconUrl_144_144;
    public String iconUrl_640_640;
    public long yyId;
    public long credits;
    public long userId;

    public Gender gender;
    public int birthday;
    public String description;
    public int iconIndex;
}
