// Stand-in for the host's login SDK holder: no one is signed in to the SDK here, so it has no web
// token.
package com.yy.mobile.sdkwrapper.login;

public class LoginCreditHolder {
    public static final LoginCreditHolder instance = new LoginCreditHolder();
    private final LoginSdk loginSdk = new LoginSdk();

    public LoginSdk getLoginSdk() {
        return loginSdk;
    }

    public static class LoginSdk {
        public String getWebToken() {
            return null;
        }
    }
}
