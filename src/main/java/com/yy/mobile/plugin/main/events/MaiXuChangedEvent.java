/*
 * Holds the list as passed, not copied, so its order is the queue order the sender gave.
 */
package com.yy.mobile.plugin.main.events;

import java.util.List;

/**
 * The mic queue changed: the uids in order.
 */
public class MaiXuChangedEvent {
    private final List<Long> uidList;

    public MaiXuChangedEvent(List<Long> uidList) {
        this.uidList = uidList;
    }

    public List<Long> getUidList() {
        return uidList;
    }
}
