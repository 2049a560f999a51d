// Stand-in for the host's user model: a user's nickname and icon.
package com.yymobile.core.user;

public class UserInfo {
    public String nickName;
    public String iconUrl;
    public long yyId;
}
