// Stand-in for the host's identity web pages: builds a page address from the entry and its ids.
package com.yymobile.core.noble;

public class EntIdentity {
    public enum WebEntry {
        ture_love_new_web
    }

    public static String getWebUrl(WebEntry entry, long anchorUid, long topSid, long subSid, long uid) {
        return "https://web.example/" + entry.name() + "?anchorUid=" + anchorUid + "&topSid=" + topSid
                + "&subSid=" + subSid + "&uid=" + uid;
    }
}
