// Stand-in for the host's statistics service: a processor that sends the collected statistics.
package com.yy.mobile.statistic;

public interface StatisticProcessor {
    void process(long uid);
}
