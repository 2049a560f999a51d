/*
 * Gson model for the redirect reply, whose data body holds a single cmd string; getCmd returns
 * null when no data arrived.
 */
package com.yy.mobile.router.info;

import com.google.gson.annotations.SerializedName;
import com.yymobile.core.BaseResponse;

public class CmdResponse extends BaseResponse<CmdResponse.CmdBody> {
    static final class CmdBody {
        @SerializedName("cmd")
        private String cmd;
    }

    public String getCmd() {
        if (data != null) {
            return ((CmdBody) data).cmd;
        }
        return null;
    }
}
