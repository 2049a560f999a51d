// Stand-in for the partner (Xiaomi) app's API: its share dialog.
package com.yy.mobile.miapi;

import android.content.Context;

public interface YY2MIShareAction {
    void showShareDialog(Context context, YYShareInfo info, Object callback);
}
