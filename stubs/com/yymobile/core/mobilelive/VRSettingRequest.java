// Stand-in for the host's VR settings request (its two optional values).
package com.yymobile.core.mobilelive;

public class VRSettingRequest {
    public final String key;
    public final String value;

    public VRSettingRequest(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
