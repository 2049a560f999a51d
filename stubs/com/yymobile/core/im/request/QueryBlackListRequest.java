// Stand-in for the host's IM store action asking whether a user is on the blacklist (no processor
// answers it here).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class QueryBlackListRequest implements Action<Object> {
    private final long uid;

    public QueryBlackListRequest(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
