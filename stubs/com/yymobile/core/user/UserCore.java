// Stand-in for the host's user core: no data.
package com.yymobile.core.user;

public class UserCore {
    public UserInfo getUserInfo(long uid) {
        return null;
    }

    /** The cached profile of a user: none cached here (no data). */
    public UserInfo getCacheUserInfoByUid(long uid) {
        return null;
    }

    /** The cached profile of the logged-in user: none (no data). */
    public UserInfo getCacheLoginUserInfo() {
        return null;
    }

    /** The signed-in user's info: null while not logged in. */
    public UserInfo getLoginUserInfo() {
        return null;
    }
}
