// Stand-in for the host's sign-in SDK settings: the app id given to the sign-in SDK.
package com.yy.mobile.sdkwrapper.yylive.sdkadapt;

public class AuthConfig {
    public static String appId = "hostapp";

    public static String APP_ID = appId;
}
