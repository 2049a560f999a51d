// Stand-in for the host's media SDK wrapper constants: the video scale modes.
package com.yy.mobile.sdkwrapper.yylive.utils;

public class ConstantsWrapper {
    public enum ScaleMode {
        AspectFit,
        ClipToBounds,
        FillParent
    }
}
