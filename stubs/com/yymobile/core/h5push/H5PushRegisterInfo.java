// Stand-in for the host's H5 push service: a page's registration (parsed from the page's JSON);
// pushType names the pushes wanted, empty for all.
package com.yymobile.core.h5push;

public class H5PushRegisterInfo {
    public String pushType;
    public transient H5PushListener pushListener;

    @Override
    public String toString() {
        return "H5PushRegisterInfo{pushType=" + pushType + "}";
    }
}
