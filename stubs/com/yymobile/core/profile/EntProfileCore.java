// Stand-in for the host's profile service: logs each request and answers nothing (no data).
package com.yymobile.core.profile;

import android.util.Log;

public class EntProfileCore {
    public long lastRequestedUid;

    public void requestEntProfile(long uid) {
        lastRequestedUid = uid;
        Log.i("EntProfileCore", "requestEntProfile " + uid + ": no data");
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
}
