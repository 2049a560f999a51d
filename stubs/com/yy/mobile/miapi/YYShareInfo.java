// Stand-in for the partner (Xiaomi) app's API: what to share.
package com.yy.mobile.miapi;

/**
 * Holds the share fields, each final and set once by the constructor.
 */
public class YYShareInfo {
    public final String title;
    public final String content;
    public final String shareUrl;
    public final String imageUrl;
    public final long uid;
    public final long sid;
    public final long ssid;

    public YYShareInfo(String title, String content, String shareUrl, String imageUrl, long uid, long sid, long ssid) {
        this.title = title;
        this.content = content;
        this.shareUrl = shareUrl;
        this.imageUrl = imageUrl;
        this.uid = uid;
        this.sid = sid;
        this.ssid = ssid;
    }
}
