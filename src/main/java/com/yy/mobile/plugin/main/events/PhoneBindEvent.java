/*
 * Both values stay strings, so a reader checks for success by comparing the code with the string
 * "0", not with a number.
 */
package com.yy.mobile.plugin.main.events;

/** The result of binding a phone: code "0" on success, and the uid it was for. */
public class PhoneBindEvent {
    private final String code;
    private final String uid;

    public PhoneBindEvent(String code, String uid) {
        this.code = code;
        this.uid = uid;
    }

    public String getCode() { return code; }
    public String getUid() { return uid; }
}
