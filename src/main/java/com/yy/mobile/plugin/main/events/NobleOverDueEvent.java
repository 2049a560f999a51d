/*
 * Holds one expiry answer in six final fields that the constructor sets and the getters return
 * unchanged.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Answer to the noble expiry query: result (0 = success), the user, whether expired, expiry and server time (seconds, as decimal text) and the renew count.
 */
public class NobleOverDueEvent {
    private final int result;
    private final long uid;
    private final int isOverdue;
    /**
     * Both times are decimal seconds, so a reader parses each with Long.parseLong and subtracts,
     * e.g. "1000" and "400" leave 600 seconds; non-numeric text makes the parse throw
     * NumberFormatException.
     */
    private final String overTime;
    private final String nowTime;
    /**
     * Stored as given, with no range check.
     */
    private final int renewNum;

    public NobleOverDueEvent(int result, long uid, int isOverdue, String overTime, String nowTime, int renewNum) {
        this.result = result;
        this.uid = uid;
        this.isOverdue = isOverdue;
        this.overTime = overTime;
        this.nowTime = nowTime;
        this.renewNum = renewNum;
    }

    public int getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public int getIsOverdue() {
        return isOverdue;
    }

    public String getOverTime() {
        return overTime;
    }

    public String getNowTime() {
        return nowTime;
    }

    public int getRenewNum() {
        return renewNum;
    }
}
