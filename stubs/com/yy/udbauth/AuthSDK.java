// Stand-in for the host's sign-in SDK: no one is signed in, so there is no ticket.
package com.yy.udbauth;

import android.util.Log;

public class AuthSDK {
    public static String getTicket(String appId) {
        Log.i("AuthSDK", "getTicket(" + appId + "): not logged in");
        return null;
    }
}
