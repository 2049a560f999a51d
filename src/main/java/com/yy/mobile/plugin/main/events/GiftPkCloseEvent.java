/*
 * Carries a single int, fixed in the constructor and read back unchanged by getPking.
 */
package com.yy.mobile.plugin.main.events;

/** A page asks the gift PK plug-in to close its PK ({@code pking}: 1 while a PK runs). */
public class GiftPkCloseEvent {
    private final int pking;

    public GiftPkCloseEvent(int pking) {
        this.pking = pking;
    }

    public int getPking() { return pking; }
}
