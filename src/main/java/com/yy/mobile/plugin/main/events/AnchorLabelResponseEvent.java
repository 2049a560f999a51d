/*
 * A fixed carrier of one labels answer, set once through the constructor.
 */
package com.yy.mobile.plugin.main.events;

import org.json.JSONArray;

/** Answer to an anchor labels request: result (0 ok), whose, and the labels. */
public class AnchorLabelResponseEvent {
    private final int result;
    private final long uid;
    /**
     * Stored as passed, so it may be null and its entries stay open to change by whoever holds the
     * array.
     */
    private final JSONArray labels;

    public AnchorLabelResponseEvent(int result, long uid, JSONArray labels) {
        this.result = result;
        this.uid = uid;
        this.labels = labels;
    }

    public int getResult() { return result; }
    public long getUid() { return uid; }
    public JSONArray getLabels() { return labels; }
}
