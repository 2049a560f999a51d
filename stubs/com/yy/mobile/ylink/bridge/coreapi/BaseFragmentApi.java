// Stand-in for the host's ylink bridge: base fragment services the host offers (the login dialog).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class BaseFragmentApi extends BaseApi {
    public abstract void showLoginDialog(Activity activity);
}
