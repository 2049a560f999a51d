// Stand-in for the host's drawable recycler: keeps whether recycling is on.
package com.yy.mobile.memoryrecycle.drawablerecycle;

public class DrawableRecycler {
    private static volatile boolean recycleEnabled;

    public static void setRecycleEnabled(boolean enabled) {
        recycleEnabled = enabled;
    }
}
