/*
 * Holds an immutable answer for one classify id. A reader that queried several ids uses
 * getClassifyId to find its own answer, and checks getError for null before relying on the count.
 */
package com.yy.mobile.plugin.main.events;

import com.yymobile.core.CoreError;

/**
 * Answer to a message-centre count query for one classify id: the count, and the error (null when
 * the query succeeded).
 */
public class QuerySingleMessageNotifyEvent {
    private final int classifyId;
    private final int count;
    private final CoreError error;

    public QuerySingleMessageNotifyEvent(int classifyId, int count, CoreError error) {
        this.classifyId = classifyId;
        this.count = count;
        this.error = error;
    }

    public int getClassifyId() {
        return classifyId;
    }

    public int getCount() {
        return count;
    }

    public CoreError getError() {
        return error;
    }
}
