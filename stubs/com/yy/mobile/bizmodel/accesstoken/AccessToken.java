// Stand-in for the host app's union access token (a partner app's sign-in token).
package com.yy.mobile.bizmodel.accesstoken;

public class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
