// Stand-in for the partner app's API: opens the partner's personal page for a route URL.
package com.unionyy.mobile.meipai.api;

import android.content.Context;

public interface YY2MPGoToPersonalCenter {
    void jumpToPersonalCenter(Context context, String url);
}
