// Stand-in for the host's second statistics core: times the main page's first load and logs it.
package com.yymobile.core.statistic;

import android.os.SystemClock;
import android.util.Log;

public class StatisticCore2 {
    private long loadStart = -1;
    public long lastLoadCost = -1;

    public void resetMainPageLoad() {
        loadStart = -1;
    }

    public void onMainPageLoadStart() {
        loadStart = SystemClock.elapsedRealtime();
    }

    public void onMainPageLoadEnd() {
        if (loadStart >= 0) {
            lastLoadCost = SystemClock.elapsedRealtime() - loadStart;
            Log.i("StatisticCore2", "main page first load " + lastLoadCost + " ms");
        }
    }
}
