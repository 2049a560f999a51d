// Stand-in for the host's moment list entries, each with its statistic value.
package com.yymobile.core.moment.request;

public enum MomentFrom {
    Other(0);

    private final int statistic;

    MomentFrom(int statistic) {
        this.statistic = statistic;
    }

    public int getStatistic() {
        return statistic;
    }
}
