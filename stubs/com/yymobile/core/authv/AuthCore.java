// Stand-in for the host's authentication (verified badge) service: logs the request (no data).
package com.yymobile.core.authv;

import android.util.Log;

public class AuthCore {
    public void requestAuth(long uid, Object extra) {
        Log.i("AuthCore", "requestAuth " + uid + ": no data");
    }
}
