// Stand-in for the host IM's request for a user's remark, dispatched through YYStore (no processor here).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class MarkRequest implements Action<String> {
    private final long uid;

    public MarkRequest(long uid) {
        this.uid = uid;
    }

    public long getUid() {
        return uid;
    }
}
