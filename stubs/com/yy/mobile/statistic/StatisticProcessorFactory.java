// Stand-in for the host's statistics service: the basic processor (logs what it would send).
package com.yy.mobile.statistic;

import android.util.Log;

public class StatisticProcessorFactory {
    public static StatisticProcessor create() {
        return new StatisticProcessor() {
            @Override
            public void process(long uid) {
                Log.i("StatisticProcessor", "basic statistics for uid " + uid);
            }
        };
    }
}
