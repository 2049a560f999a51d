// Stand-in for the host's anchor info card service: logs which card it was asked to show.
package com.yy.mobile.ui.anchorInfoCard.uicore;

import android.support.v4.app.FragmentManager;
import android.util.Log;

public class AnchorInfoCardCore {
    public long lastUid;

    public void showInfoCard(FragmentManager fragmentManager, long uid, boolean fromChannel) {
        lastUid = uid;
        Log.i("AnchorInfoCardCore", "showInfoCard " + uid);
    }

    public void showInfoCardDialog(FragmentManager fragmentManager, long uid, boolean fromChannel) {
        lastUid = uid;
        Log.i("AnchorInfoCardCore", "showInfoCardDialog " + uid);
    }
}
