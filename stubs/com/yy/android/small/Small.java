// Stand-in for the host app's plug-in framework (Small): the host starts the action; here it is
// logged.
package com.yy.android.small;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public class Small {
    public static void startAction(Intent intent, Activity activity) {
        Log.i("Small", "startAction " + intent.getAction() + " from " + activity);
        STARTED.add(intent);
    }

    /** The actions asked for, oldest first (the host would start them). */
    public static final java.util.List<Intent> STARTED = new java.util.concurrent.CopyOnWriteArrayList<>();
}
