// Stand-in for the host's sharp-girl (video) config service: logs the config request (no data).
package com.yymobile.core.sharpgirl;

import android.util.Log;

public class SharpGirlCore {
    public int configRequests;

    public void requestConfig() {
        configRequests++;
        Log.i("SharpGirlCore", "requestConfig: no data");
    }
}
