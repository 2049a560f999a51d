// Stand-in for the host's deferred JS method run: the delegate calls it with the activity the method is to run on.
package com.yy.mobile.js;

import android.app.Activity;

public interface ExecuteJsMethod {
    void onExecuteJsMethod(Activity activity);
}
