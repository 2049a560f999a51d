// Stand-in for the host's profile service: answers the profiles a test gave it, else logs (no data).
package com.yymobile.core.profile;

import android.util.Log;

public class EntProfileCore {
    public long lastRequestedUid;

    /** Answers like requestEntDetail (a ProfileEvent when a profile was put for the uid). */
    public void requestEntProfile(long uid) {
        requestEntDetail(uid);
    }

    // No cached profile (no data).
    public EntUserInfo getCachedEntUserInfo(long uid) {
        return null;
    }

    public void requestEntUserInfo(long uid) {
        requestEntProfile(uid);
    }

    public void requestProfile(long uid) {
        requestEntProfile(uid);
    }

    private final java.util.Map<Long, EntUserInfo> profiles = new java.util.concurrent.ConcurrentHashMap<>();
    private final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

    /** A profile the service answers from now on (set by a test or the host example). */
    public void putProfile(EntUserInfo info) {
        profiles.put(info.uid, info);
    }

    /** Answers a ProfileEvent on the main thread when a profile was put for the uid; else logs (no data). */
    public void requestEntDetail(long uid) {
        lastRequestedUid = uid;
        final EntUserInfo info = profiles.get(uid);
        Log.i("EntProfileCore", "requestEntDetail " + uid + (info == null ? ": no data" : ""));
        if (info != null) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    com.yy.mobile.EventCenter.getDefault().post(new com.yy.mobile.plugin.main.events.ProfileEvent(info));
                }
            });
        }
    }
}
