// Stand-in for the host's live media SDK: names the default video stream of the current channel.
package com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid;

public class DefaultVideoIdentity {
    @Override
    public String toString() {
        return "DefaultVideoIdentity";
    }
}
