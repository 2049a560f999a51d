// Stand-in for the host's ylink bridge: the API the plug-in implements for the host (ActivityApiImpl).
package com.yy.mobile.ylink.bridge.coreapi;

import android.app.Activity;

public abstract class BaseActivityApi extends BaseApi {
    public abstract void onTerminate();

    public abstract void showLoginDialogWithText(Activity activity, String text);

    public abstract void showLoginDialog(Activity activity);
}
