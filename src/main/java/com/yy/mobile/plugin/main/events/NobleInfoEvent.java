/*
 * Holds a user's noble level and grade in final fields, plus one mutable read flag. The flag
 * starts false: prepare sets it false, finish sets it true, and isRead reports its current value.
 */
package com.yy.mobile.plugin.main.events;

/**
 * A user's noble level and grade. Readers may bracket their reads with prepare/finish (they only
 * mark the event read).
 */
public class NobleInfoEvent {
    private final long uid;
    private final int nobleLevel;
    private final int nobleGrade;
    /**
     * Shared by every reader of the same instance, so one reader's finish makes isRead true for
     * all others until some reader calls prepare.
     */
    private boolean read;

    public NobleInfoEvent(long uid, int nobleLevel, int nobleGrade) {
        this.uid = uid;
        this.nobleLevel = nobleLevel;
        this.nobleGrade = nobleGrade;
    }

    public long getUid() { return uid; }
    public int getNobleLevel() { return nobleLevel; }
    public int getNobleGrade() { return nobleGrade; }
    /**
     * These three reserved getters always return null.
     */
    public String getReserved1() { return null; }
    public String getReserved2() { return null; }
    public String getReserved3() { return null; }
    public void prepare() { read = false; }
    public void finish() { read = true; }
    public boolean isRead() { return read; }
}
