// Stand-in for the host's sign-in SDK: the third-party account kinds a user can sign in with.
package com.yy.mobile.bizmodel.login;

public enum ThirdType {
    NONE, SINA, QQ, WECHAT, MI
}
