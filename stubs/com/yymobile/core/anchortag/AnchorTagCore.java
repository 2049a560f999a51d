// Stand-in for the host's anchor label service: logs the request; no data (no AnchorLabelResponseEvent comes).
package com.yymobile.core.anchortag;

import android.util.Log;

public class AnchorTagCore {
    public void requestAnchorLabels(long anchorUid) {
        Log.i("AnchorTagCore", "requestAnchorLabels " + anchorUid + ": no data");
    }
}
