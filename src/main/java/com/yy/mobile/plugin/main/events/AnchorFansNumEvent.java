/*
 * Carries no data, because each of the four reserved getters always returns null.
 */
package com.yy.mobile.plugin.main.events;

/** An anchor's fan numbers (the document tab reads nothing of it). */
public class AnchorFansNumEvent {
    public String getReserved1() { return null; }
    public String getReserved2() { return null; }
    public String getReserved3() { return null; }
    public String getReserved4() { return null; }
}
