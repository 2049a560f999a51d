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

    // No cached user info (no data).
    public UserInfo getCachedUserInfo(long uid) {
        return null;
    }

    public long lastRequestedUid;

    // Logs the request; no answer comes (no data).
    public void requestDetailUserInfo(long uid, boolean fromService) {
        lastRequestedUid = uid;
        android.util.Log.i("UserCore", "requestDetailUserInfo " + uid + ": no data");
    }
}
