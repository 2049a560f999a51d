// Stand-in for the host app's image load options; the default options are one shared value.
package com.yy.mobile.image;

public class ImageOptions {
    private static final ImageOptions DEFAULT = new ImageOptions();

    public static ImageOptions defaultOptions() {
        return DEFAULT;
    }

    public static ImageOptions getDefault() {
        return DEFAULT;
    }

    public static ImageOptions portraitOptions() {
        return DEFAULT;
    }

    public static ImageOptions resourceOptions() {
        return DEFAULT;
    }
}
