// Stand-in for the host IM's follow-state query, dispatched through YYStore; the IM processor answers
// one of the states below (no processor here: no answer).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class QueryFollowStateRequest implements Action<Integer> {
    public static final int NOT_FOLLOWED = 0;
    public static final int FOLLOWED = 1;
    public static final int FOLLOWED_EACHOTHER = 2;

    private final long uid;

    public QueryFollowStateRequest(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
