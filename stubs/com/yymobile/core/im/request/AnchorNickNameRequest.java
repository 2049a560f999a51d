// Stand-in for the host's IM request: asks the store for a channel anchor's nickname (no processor
// answers unless the host registers one).
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class AnchorNickNameRequest implements Action<String> {
    public final long topSid;

    public AnchorNickNameRequest(long topSid) {
        this.topSid = topSid;
    }

    @Override
    public String toString() {
        return "AnchorNickNameRequest{topSid=" + topSid + "}";
    }
}
