// Stand-in for the host's user core: no data.
package com.yymobile.core.user;

public class UserCore {
    public UserInfo getUserInfo(long uid) {
        return null;
    }

    /** The signed-in user's info: null while not logged in. */
    public UserInfo getLoginUserInfo() {
        return null;
    }
}
