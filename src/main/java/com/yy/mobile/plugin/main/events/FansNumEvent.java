/*
 * Fixed at construction, with no checks on any value.
 */
package com.yy.mobile.plugin.main.events;

/** An anchor's fan count: result code (0 ok), whose, and the count. */
public class FansNumEvent {
    private final int resultCode;
    private final long uid;
    private final int fansNum;

    public FansNumEvent(int resultCode, long uid, int fansNum) {
        this.resultCode = resultCode;
        this.uid = uid;
        this.fansNum = fansNum;
    }

    /**
     * Returns the stored int boxed as an Integer that is never null; compare it with equals or
     * after unboxing.
     */
    public Integer getResultCode() { return resultCode; }
    public long getUid() { return uid; }
    public int getFansNum() { return fansNum; }
}
