/*
 * uid and the three level values are final and set once; steps is the only field that changes.
 * Each of the five lifecycle calls adds one to it, so calling prepare, refresh and release on one
 * event makes getSteps return 3.
 */
package com.yy.mobile.plugin.main.events;

/**
 * A user's levels answered: the user level, the anchor level and total experience. Its readers go
 * through prepare/refresh/release/reset/clear around their reads; those only count the reads, the
 * values do not change.
 */
public class QueryUserInfoSucceedEvent {
    private final long uid;
    private final int level;
    private final int anchorLevel;
    private final long totalExp;
    /**
     * Starts at 0 and only grows, by one per lifecycle call. It is kept per event object.
     */
    private int steps;

    public QueryUserInfoSucceedEvent(long uid, int level, int anchorLevel, long totalExp) {
        this.uid = uid;
        this.level = level;
        this.anchorLevel = anchorLevel;
        this.totalExp = totalExp;
    }

    public long getUid() { return uid; }
    public int getLevel() { return level; }
    public int getAnchorLevel() { return anchorLevel; }
    public long getTotalExp() { return totalExp; }
    /**
     * The six reserved getters always return null, whatever the constructor was given.
     */
    public String getReserved1() { return null; }
    public String getReserved2() { return null; }
    public String getReserved3() { return null; }
    public String getReserved4() { return null; }
    public String getReserved5() { return null; }
    public String getReserved6() { return null; }
    public void prepare() { steps++; }
    public void refresh() { steps++; }
    public void release() { steps++; }
    public void reset() { steps++; }
    public void clear() { steps++; }
    public int getSteps() { return steps; }
}
