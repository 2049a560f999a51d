// Stand-in for the host's H5 push service: told of each push for a registration.
package com.yymobile.core.h5push;

public interface H5PushListener {
    void onPushReceived(H5PushResult pushResult);
}
