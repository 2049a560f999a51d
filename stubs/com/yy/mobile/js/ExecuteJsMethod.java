// Stand-in for the host's JS method delegate: the handler call a JsMethodDelegate runs on an Activity.
package com.yy.mobile.js;

import android.app.Activity;

public interface ExecuteJsMethod {
    void onExecuteJsMethod(Activity activity);
}
