// Stand-in for the host's log upload service: logs the config request (no data).
package com.yymobile.core.logupload;

import android.util.Log;

public class LogUploadCore {
    public void requestUploadConfig() {
        Log.i("LogUploadCore", "requestUploadConfig: no data");
    }

}
