// Stand-in for the host's IM store action asking for users' info (no processor answers it here).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

import java.util.List;

public class QueryUsersRequest implements Action<Object> {
    private final List<Long> uids;

    public QueryUsersRequest(List<Long> uids) {
        this.uids = uids;
    }

    public List<Long> getUids() {
        return uids;
    }
}
