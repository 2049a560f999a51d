// Stand-in for the host's media SDK codec configuration: no hardware H264 decoding, GLES 2.0
// supported.
package com.yy.mobile.sdkwrapper.yylive.utils;

public class HwCodecConfig {
    public static boolean isHw264DecodeEnabled() {
        return false;
    }

    public static boolean isGLES20Supported() {
        return true;
    }
}
