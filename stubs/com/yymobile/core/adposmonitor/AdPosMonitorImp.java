// Stand-in for the host's ad position monitor: logs the query (no ads).
package com.yymobile.core.adposmonitor;

import android.util.Log;

public class AdPosMonitorImp {
    private static final AdPosMonitorImp INSTANCE = new AdPosMonitorImp();

    public static AdPosMonitorImp getInstance() {
        return INSTANCE;
    }

    public void query() {
        Log.i("AdPosMonitorImp", "query: no ads");
    }

}
