// Stand-in for the host IM's event: the viewer's remarks (uid -> remark text).
package com.yymobile.core.im.event;

import java.util.Map;

public class RemarkMapEvent {
    private final Map<Long, String> remarks;

    public RemarkMapEvent(Map<Long, String> remarks) {
        this.remarks = remarks;
    }

    public Map<Long, String> getRemarks() {
        return remarks;
    }
}
