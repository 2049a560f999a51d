// Stand-in for the host's marquee (gun view) config service: logs the request (no data).
package com.yymobile.core.basicgunview;

import android.util.Log;

public class BasicGunViewCore {
    public void requestConfig() {
        Log.i("BasicGunViewCore", "requestConfig: no data");
    }

}
