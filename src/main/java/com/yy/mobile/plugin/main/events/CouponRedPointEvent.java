/*
 * Carries one int count set at construction; nothing bounds it, so 0 or a negative value passes
 * through as given.
 */
package com.yy.mobile.plugin.main.events;

/**
 * The number of new coupons (the red point count).
 */
public class CouponRedPointEvent {
    private final int count;

    public CouponRedPointEvent(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
