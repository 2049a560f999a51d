// Stand-in for the host's shake service (the phone's shake detector): keeps whether shaking is
// turned on and in which mode; no sensor is read here.
package com.yymobile.core.shake;

import android.util.Log;

public class ShakeService {
    private boolean shakeOn;
    private String shakeMode = "";

    public boolean isTurnShakeOn() {
        return shakeOn;
    }

    public String getShakeMode() {
        return shakeMode;
    }

    public void turnShakeOn(String mode) {
        Log.i("ShakeService", "turnShakeOn " + mode);
        shakeOn = true;
        shakeMode = mode == null ? "" : mode;
    }

    public void turnShakeOff() {
        Log.i("ShakeService", "turnShakeOff");
        shakeOn = false;
    }

    public void setShakeMode(String mode) {
        Log.i("ShakeService", "setShakeMode " + mode);
        shakeMode = mode == null ? "" : mode;
    }

    public void turnShakeOn() {
        turnShakeOn(shakeMode);
    }
}
