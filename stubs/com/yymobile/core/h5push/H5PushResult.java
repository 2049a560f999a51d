// Stand-in for the host's H5 push service: one push delivered to a page (data is JSON text).
package com.yymobile.core.h5push;

public class H5PushResult {
    public String pushType;
    public String data;

    public H5PushResult(String pushType, String data) {
        this.pushType = pushType;
        this.data = data;
    }

    @Override
    public String toString() {
        return "H5PushResult{pushType=" + pushType + ", data=" + data + "}";
    }
}
