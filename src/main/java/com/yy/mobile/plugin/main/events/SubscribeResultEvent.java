/*
 * Holds an immutable answer to one follow request. The constructor turns a null error into an
 * empty string.
 */
package com.yy.mobile.plugin.main.events;

/** Answer to a follow: which anchor, whether it succeeded, and the error text. */
public class SubscribeResultEvent {
    private final long anchorUid;
    private final boolean success;
    private final String error;

    public SubscribeResultEvent(long anchorUid, boolean success, String error) {
        this.anchorUid = anchorUid;
        this.success = success;
        // Because of this, getError never returns null: new SubscribeResultEvent(1, true,
        // null).getError() gives the empty string.
        this.error = error == null ? "" : error;
    }

    public long getAnchorUid() { return anchorUid; }
    public boolean getSuccess() { return success; }
    public String getError() { return error; }
}
