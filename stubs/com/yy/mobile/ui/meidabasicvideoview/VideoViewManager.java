// Stand-in for the host's live video view manager: holds the site of the video view, none until set (not in a channel).
package com.yy.mobile.ui.meidabasicvideoview;

public class VideoViewManager {
    private VideoViewSite videoViewSite;

    public VideoViewSite getVideoViewSite() {
        return videoViewSite;
    }
}
