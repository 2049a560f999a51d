/*
 * Stores feature bits in a single int that callers overwrite as a whole and test by mask.
 */
package com.yy.mobile.ui.webviewutil;

/**
 * Bit set of a PureWebview's features: 1 JavaScript, 8 clear cache, 16 use cache, 32 clear form
 * data, 64 clear history. JavaScript and the cache are on unless the flags are replaced.
 */
public class FeatureFlags {
    private int flags = 1 | 16;

    /** Replaces the flags with the given bits. */
    public void enable(int featureFlags) {
        flags = featureFlags;
    }

    public boolean isEnabled(int feature) {
        // Every bit of feature must be set: with the default 17, isEnabled(17) is true and
        // isEnabled(9) is false.
        return (flags & feature) == feature;
    }
}
