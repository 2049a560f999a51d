// Stand-in for the host's sign-in SDK holder: not logged in, so every ticket and token is empty.
// The plug-in reaches the one SDK object under several names (getAuthSdk, getCredential, getSdk,
// getCredit, getCreditManager, getLoginSdk).
package com.yy.mobile.sdkwrapper.login;

import android.util.Log;

public class LoginCreditHolder {
    public static final LoginCreditHolder INSTANCE = new LoginCreditHolder();
    public static final LoginCreditHolder instance = INSTANCE;

    private final AuthSdk authSdk = new AuthSdk();

    public AuthSdk getAuthSdk() {
        return authSdk;
    }

    public AuthSdk getCredential() {
        return authSdk;
    }

    public AuthSdk getSdk() {
        return authSdk;
    }

    public AuthSdk getCredit() {
        return authSdk;
    }

    public AuthSdk getCreditManager() {
        return authSdk;
    }

    public AuthSdk getLoginSdk() {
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

        public void clearCredit(long uid) {
            Log.i("LoginCreditHolder", "clearCredit " + uid);
        }
    }
}
