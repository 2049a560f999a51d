// Stand-in for the host's statistics service: gives the uid the statistics are sent for.
package com.yy.mobile.statistic;

public interface StatisticUidProvider {
    long getUid();
}
