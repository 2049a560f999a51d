// Stand-in for the host's network quality reporter: logs what it is given (no reports).
package com.yymobile.core.qos;

import android.util.Log;

public class QosService {
    public void report(String what) {
        Log.i("QosService", "report " + what);
    }

}
