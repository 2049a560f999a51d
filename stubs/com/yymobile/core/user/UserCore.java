// Stand-in for the host's user core: the users it is given (putUserInfo), else no data.
package com.yymobile.core.user;

public class UserCore {
    public UserInfo getUserInfo(long uid) {
        return users.get(uid);
    }

    /** The cached profile of a user: the known info, else none (no data). */
    public UserInfo getCacheUserInfoByUid(long uid) {
        return users.get(uid);
    }

    /** The cached profile of the logged-in user, if the core knows it. */
    public UserInfo getCacheLoginUserInfo() {
        return getCurrentUserInfo();
    }

    /** The signed-in user's info, if the core knows it. */
    public UserInfo getLoginUserInfo() {
        return getCurrentUserInfo();
    }

    // The known user info, else none (no data).
    public UserInfo getCachedUserInfo(long uid) {
        return users.get(uid);
    }

    public long lastRequestedUid;

    // Answers like requestUserInfo (the known info, else no data).
    public void requestDetailUserInfo(long uid, boolean fromService) {
        requestUserInfo(uid, fromService);
    }

    private final java.util.Map<Long, UserInfo> users = new java.util.concurrent.ConcurrentHashMap<>();
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** A user's info the core knows from now on (set by a test or the host example). */
    public void putUserInfo(UserInfo info) {
        users.put(info.userId, info);
    }

    /** Answers a DetailUserInfoEvent on the main thread with the known info; else logs (no data). */
    public void requestUserInfo(final long uid, boolean fromServer) {
        lastRequestedUid = uid;
        final UserInfo info = users.get(uid);
        android.util.Log.i("UserCore", "requestUserInfo " + uid + (info == null ? ": no data" : ""));
        if (info != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    com.yy.mobile.EventCenter.getDefault().post(new com.yy.mobile.plugin.main.events.DetailUserInfoEvent(uid, info, true, null));
                }
            });
        }
    }

    /** The logged-in user's info if the core knows it. */
    public UserInfo getCurrentUserInfo() {
        return users.get(com.yy.mobile.bizmodel.login.LoginUtil.getUid());
    }
}
