/*
 * Returns the least or greatest of three floats by nesting two Math calls. A NaN in any argument
 * gives NaN, as Math.min and Math.max do.
 */
package com.yy.mobile.ui.shenqu.tanmu;

/** Smallest and largest of three values (the dirty-area union of the animation views). */
public final class MathUtils {
    private MathUtils() {
    }

    public static float min(float a, float b, float c) {
        return Math.min(a, Math.min(b, c));
    }

    public static float max(float a, float b, float c) {
        return Math.max(a, Math.max(b, c));
    }
}
