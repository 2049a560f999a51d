// Stand-in for the host app's base API: opens this app's settings.
package com.yy.mobile.baseapi;

import android.app.Activity;

public interface Union2YYSettingAction {
    void gotoSettingActivity(Activity context);
}
