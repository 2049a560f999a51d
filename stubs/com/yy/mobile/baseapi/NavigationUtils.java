// Stand-in for the host's navigation helper: starts activities (the host adds slide/fade transitions).
package com.yy.mobile.baseapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class NavigationUtils {
    public static void slideStartActivity(Context context, Intent intent) {
        start(context, intent);
    }

    public static void fadeStartActivity(Context context, Intent intent) {
        start(context, intent);
    }

    public static void slideStartActivityForResult(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            start(context, intent);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
