// Stand-in for the host's VR settings service (the settings cache answers it).
package com.yymobile.core.setting;

public interface VRSettingService {
    void requestVRSetting(com.yymobile.core.mobilelive.VRSettingRequest request);
}
