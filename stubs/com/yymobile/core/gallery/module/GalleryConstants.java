// Stand-in for the host's gallery constants: the size and quality limits of a saved picture.
package com.yymobile.core.gallery.module;

public class GalleryConstants {
    public static class GalleryConfig {
        public static final GalleryConfig DEFAULT = new GalleryConfig(1280, 1280, 80);

        public final int maxWidth;
        public final int maxHeight;
        public final int quality;

        public GalleryConfig(int maxWidth, int maxHeight, int quality) {
            this.maxWidth = maxWidth;
            this.maxHeight = maxHeight;
            this.quality = quality;
        }
    }
}
