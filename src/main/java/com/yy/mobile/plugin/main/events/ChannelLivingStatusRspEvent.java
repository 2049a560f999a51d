/*
 * Stores the answer once, and the getters read it back.
 */
package com.yy.mobile.plugin.main.events;

import java.util.Map;

/** Answer to a channel living-status query: result code (0 ok) and the status by channel. */
public class ChannelLivingStatusRspEvent {
    private final int result;
    /**
     * A raw Map with no key or value types, so readers cast the entries themselves; it is held as
     * passed, not copied.
     */
    private final Map statusMap;

    public ChannelLivingStatusRspEvent(int result, Map statusMap) {
        this.result = result;
        this.statusMap = statusMap;
    }

    public int getResult() { return result; }
    public Map getStatusMap() { return statusMap; }
}
