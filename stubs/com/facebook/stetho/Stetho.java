// Stand-in for the Stetho debug bridge (not served): debug builds would open it; here it is logged.
package com.facebook.stetho;

import android.content.Context;
import android.util.Log;

public class Stetho {
    public static void initializeWithDefaults(Context context) {
        Log.i("Stetho", "initializeWithDefaults (not available)");
    }
}
