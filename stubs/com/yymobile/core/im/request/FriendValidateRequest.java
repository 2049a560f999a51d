// Stand-in for the host's IM request: asks for the friend-validation setting.
package com.yymobile.core.im.request;

import com.yy.mobile.model.Action;

public class FriendValidateRequest implements Action<String> {
    @Override
    public String toString() {
        return "FriendValidateRequest";
    }
}
