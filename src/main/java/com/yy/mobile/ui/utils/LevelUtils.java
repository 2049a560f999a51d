/*
 * Converts a credit total to a level: a square-root estimate, then exact integer checks that
 * settle on the largest n with 10*n*n within the credits.
 */
package com.yy.mobile.ui.utils;

/**
 * A user's level from their credits: level n needs 10 * n * n credits (0 credits is level 0, 10 is
 * level 1, 40 is level 2, 90 is level 3 ...).
 */
public final class LevelUtils {
    private LevelUtils() {
    }

    public static int getLevelByCredits(long credits) {
        if (credits <= 0) {
            return 0;
        }
        int level = (int) Math.sqrt(credits / 10.0);
        // Corrects rounding in the estimate: 39 credits stays level 1, since 10*2*2 = 40 exceeds
        // 39; the products are computed in long.
        while (10L * (level + 1) * (level + 1) <= credits) {
            level++;
        }
        while (level > 0 && 10L * level * level > credits) {
            level--;
        }
        return level;
    }
}
