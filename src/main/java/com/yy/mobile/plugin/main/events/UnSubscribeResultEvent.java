/*
 * Unlike SubscribeResultEvent, it carries no error text. It holds only the anchor uid and a
 * success flag, both final.
 */
package com.yy.mobile.plugin.main.events;

/** Answer to an unfollow: which anchor and whether it succeeded. */
public class UnSubscribeResultEvent {
    private final long anchorUid;
    private final boolean success;

    public UnSubscribeResultEvent(long anchorUid, boolean success) {
        this.anchorUid = anchorUid;
        this.success = success;
    }

    public long getAnchorUid() { return anchorUid; }
    public boolean getSuccess() { return success; }
}
