// Stand-in for the partner app's API: opens the partner's live room for a route URL.
package com.unionyy.mobile.meipai.api;

import android.content.Context;

public interface YY2MPGoToLiveRoom {
    void jumpToLiveRoom(String url, Context context);
}
