// Stand-in for one of the host's base-data services: logs the request (no data).
package com.yymobile.core.foundation;

import android.util.Log;

public class FoundationCoreB {
    public void requestData() {
        Log.i("FoundationCoreB", "requestData: no data");
    }

}
