// Stand-in for the host's ylink bridge: the API the plug-in implements for the host (BindPhoneApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class BindPhoneApi extends BaseApi {
    public abstract void onNavToBindPhone(Activity activity);

    public abstract void onNavToBindPhone();
}
