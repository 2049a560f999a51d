// Stand-in for the host's ylink bridge: the API the plug-in implements for the host (LoginApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

import android.content.Context;

public abstract class LoginApi extends BaseApi {
    public abstract boolean isLogined();

    public abstract void goToLogin(Context context);

    public abstract void dokickoff(Context context, byte[] body, int len, long uid, boolean bLoginQueue, boolean isConflict, String message);
}
