// Stand-in for the host's live-home banner item (gson model): its picture and link.
package com.yymobile.core.live.gson;

public class BannerInfo {
    public String thumb;
    public String url;
}
