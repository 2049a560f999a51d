/*
 * Both values are strings, the uid included, and are stored as given. Because success is text
 * rather than a boolean, a reader must decide which strings count as success.
 */
package com.yy.mobile.plugin.main.events;

/** Posted by the JS call ui.buyAtmosphereLampSuccess: a user bought an atmosphere lamp. */
public class LampBuySuccessEvent {
    private final String uid;
    private final String success;

    public LampBuySuccessEvent(String uid, String success) {
        this.uid = uid;
        this.success = success;
    }

    public String getUid() {
        return uid;
    }

    public String getSuccess() {
        return success;
    }
}
