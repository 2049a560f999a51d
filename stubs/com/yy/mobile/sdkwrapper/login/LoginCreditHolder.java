// Stand-in for the host's sign-in credential holder: no one is signed in, so the web token and
// the device data are empty.
package com.yy.mobile.sdkwrapper.login;

import android.util.Log;

public class LoginCreditHolder {
    public static final LoginCreditHolder INSTANCE = new LoginCreditHolder();

    private final Credential credential = new Credential();

    public Credential getCredential() {
        return credential;
    }

    public static class Credential {
        public String getWebToken() {
            Log.i("LoginCreditHolder", "getWebToken: not logged in");
            return "";
        }

        public String getDeviceData() {
            Log.i("LoginCreditHolder", "getDeviceData: no data");
            return "";
        }
    }
}
