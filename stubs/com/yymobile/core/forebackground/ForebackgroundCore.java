// Stand-in for the host's foreground/background service: keeps whether the app is in the background.
package com.yymobile.core.forebackground;

import android.util.Log;

public class ForebackgroundCore {
    public boolean background;

    public void changeToBackground() {
        background = true;
        Log.i("ForebackgroundCore", "changeToBackground");
    }

}
