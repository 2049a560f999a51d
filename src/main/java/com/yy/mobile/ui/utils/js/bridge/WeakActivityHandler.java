/*
 * Base for bridge handlers needing an Activity, held weakly, so subclasses must expect get() to
 * return null.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;

import java.lang.ref.WeakReference;

public abstract class WeakActivityHandler implements JsBridgeHandler {

    protected WeakReference<Activity> activityRef;

    public WeakActivityHandler(Activity activity){
        this.activityRef = new WeakReference<Activity>(activity);
    }

}
