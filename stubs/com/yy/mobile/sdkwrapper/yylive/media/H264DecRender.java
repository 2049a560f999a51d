// Stand-in for the host's media SDK hardware H264 decode renderer: not available here.
package com.yy.mobile.sdkwrapper.yylive.media;

public class H264DecRender {
    public static boolean isAvailable() {
        return false;
    }
}
