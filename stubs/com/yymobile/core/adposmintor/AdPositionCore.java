// Stand-in for the host's ad position service: logs the ad link it was asked to open (no ads).
package com.yymobile.core.adposmintor;

import android.util.Log;

public class AdPositionCore {
    public String lastAdId;

    public void jumpToAdLink(String adId, boolean fromPush, boolean needReport, String from) {
        lastAdId = adId;
        Log.i("AdPositionCore", "jumpToAdLink " + adId + " from " + from + ": no ads");
    }
}
