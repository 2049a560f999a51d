// Stand-in for the host's live model: what an anchor is streaming.
package com.yymobile.core.live.gson;

public class AnchorLiveInfo {
    public String liveDesc;
    public String artistName;
    public String imageUrl;
    public String coverUrl;
}
