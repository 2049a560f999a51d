// Stand-in for the host app's JS call context: the activity a call came from, if known.
package com.yy.mobile.js;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class JsApiParam {
    private WeakReference<Activity> contextHolder;

    public WeakReference<Activity> getContextHolder() {
        return contextHolder;
    }

    public void setContextHolder(WeakReference<Activity> contextHolder) {
        this.contextHolder = contextHolder;
    }
}
