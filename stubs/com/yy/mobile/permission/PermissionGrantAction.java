// Stand-in for the host app's granted-permission action: an AndPermission Action that hands the
// granted permissions to onGranted while its context (an activity) is still alive.
package com.yy.mobile.permission;

import android.app.Activity;
import android.content.Context;

import com.yanzhenjie.permission.Action;
import com.yy.mobile.util.log.Logger;

public abstract class PermissionGrantAction<T> implements Action<T> {
    private final Context context;

    public PermissionGrantAction(Context context) {
        this.context = context;
    }

    @Override
    public void onAction(T data) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            Logger.info("PermissionGrantAction", "granted after the activity finished: " + data);
            return;
        }
        onGranted(data);
    }

    public abstract void onGranted(T data);
}
