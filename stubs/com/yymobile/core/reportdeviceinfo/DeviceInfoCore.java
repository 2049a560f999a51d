// Stand-in for the host's device-info report: logs what it was asked to report.
package com.yymobile.core.reportdeviceinfo;

import android.util.Log;

public class DeviceInfoCore {
    public void reportDeviceInfo(String appId) {
        Log.i("DeviceInfoCore", "reportDeviceInfo " + appId);
    }

    public void reportSecondDeviceInfo(String appId) {
        Log.i("DeviceInfoCore", "reportSecondDeviceInfo " + appId);
    }
}
