// Stand-in for the host's sign-in SDK holder: not logged in, so every ticket and token is empty.
package com.yy.mobile.sdkwrapper.login;

import android.util.Log;

public class LoginCreditHolder {
    public static final LoginCreditHolder INSTANCE = new LoginCreditHolder();

    private final AuthSdk authSdk = new AuthSdk();

    public AuthSdk getAuthSdk() {
        return authSdk;
    }

    public static class AuthSdk {
        public String getWebToken() {
            Log.i("LoginCreditHolder", "getWebToken: not logged in");
            return "";
        }

        public String getOTP(String appId) {
            Log.i("LoginCreditHolder", "getOTP " + appId + ": not logged in");
            return "";
        }

        public String getToken(String appId) {
            Log.i("LoginCreditHolder", "getToken " + appId + ": not logged in");
            return "";
        }

        public String getDeviceData() {
            return "";
        }
    }

    public static final LoginCreditHolder instance = INSTANCE;

    public AuthSdk getCredit() {
        return authSdk;
    }
}
