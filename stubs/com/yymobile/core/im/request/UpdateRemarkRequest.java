// Stand-in for the host's IM request: sets the remark of a user (no processor answers unless the
// host registers one).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class UpdateRemarkRequest implements Action<String> {
    public final long uid;
    public final String remark;

    public UpdateRemarkRequest(long uid, String remark) {
        this.uid = uid;
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "UpdateRemarkRequest{uid=" + uid + ", remark=" + remark + "}";
    }
}
