/*
 * Carries only the int result, fixed once; any value other than 0 means the PK was not stopped.
 */
package com.yy.mobile.plugin.main.events;

/** The answer to a request to stop a gift PK: result 0 when stopped. */
public class GiftPkStopRspEvent {
    private final int result;

    public GiftPkStopRspEvent(int result) {
        this.result = result;
    }

    public int getResult() { return result; }
}
