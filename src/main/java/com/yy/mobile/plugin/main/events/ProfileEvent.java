/*
 * Wraps a single EntUserInfo reference, and all three getters return that same reference. Readers
 * using different getter names therefore see one object, and a missing profile reads as null
 * through each of them.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.profile.EntUserInfo;

/**
 * Answer to a profile request: the user's profile (null when there is none).
 */
public class ProfileEvent {
    private final EntUserInfo userInfo;

    public ProfileEvent(EntUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public EntUserInfo getUserInfo() {
        return userInfo;
    }

    /** The same profile, under the name PersonInfoHandler reads. */
    public EntUserInfo getEntUserInfo() {
        return userInfo;
    }

    /** The same profile, under the name the person page reads. */
    public EntUserInfo getInfo() {
        return userInfo;
    }
}
