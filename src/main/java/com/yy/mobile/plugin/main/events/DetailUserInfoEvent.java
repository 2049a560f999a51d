/*
 * Holds one answer in final fields and offers several getters that read the same field. The
 * four-argument constructor delegates to the six-argument one with both reserved strings null, so
 * all assignments happen in one place.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;
import com.yymobile.core.user.UserInfo;

/**
 * Answer to a detail user info request: whose info, the info (null on error), whether it came from
 * the service or from the local cache, and the error if any. Its readers name the parts in several
 * ways (uid/userId, userInfo/info, fromService against fromCache/localData).
 */
public class DetailUserInfoEvent {
    private final long uid;
    private final UserInfo userInfo;
    /**
     * The one source for three getters: isFromService returns it, while isFromCache and
     * isLocalData return its negation, so those two always agree with each other and always differ
     * from the first.
     */
    private final boolean fromService;
    private final CoreError error;
    private final String reserved1;
    private final String reserved2;

    public DetailUserInfoEvent(long uid, UserInfo userInfo, boolean fromService, CoreError error) {
        // Events built this way return null from both getReserved1 and getReserved2.
        this(uid, userInfo, fromService, error, null, null);
    }

    public DetailUserInfoEvent(long uid, UserInfo userInfo, boolean fromService, CoreError error,
                               String reserved1, String reserved2) {
        this.uid = uid;
        this.userInfo = userInfo;
        this.fromService = fromService;
        this.error = error;
        this.reserved1 = reserved1;
        this.reserved2 = reserved2;
    }

    public long getUid() {
        return uid;
    }

    /**
     * Returns the same uid as getUid.
     */
    public long getUserId() {
        return uid;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * Returns the same object as getUserInfo; when an error came back it may be null, so check
     * getError first.
     */
    public UserInfo getInfo() {
        return userInfo;
    }

    public boolean isFromService() {
        return fromService;
    }

    public boolean isFromCache() {
        return !fromService;
    }

    public boolean isLocalData() {
        return !fromService;
    }

    public CoreError getError() {
        return error;
    }

    public String getReserved1() {
        return reserved1;
    }

    public String getReserved2() {
        return reserved2;
    }
}
