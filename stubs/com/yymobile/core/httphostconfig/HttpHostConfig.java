// Stand-in for the host's server host config service: logs the request (no data).
package com.yymobile.core.httphostconfig;

import android.util.Log;

public class HttpHostConfig {
    public void requestHostConfig() {
        Log.i("HttpHostConfig", "requestHostConfig: no data");
    }

}
