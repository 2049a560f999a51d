// Stand-in for the host's record of where the live video view sits on screen (and in which mode).
package com.yy.mobile.ui.meidabasicvideoview;

public class VideoViewSite {
    private int x;
    private int y;
    private int width;
    private int height;
    private int videoMode;

    public VideoViewSite(int x, int y, int width, int height, int videoMode) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.videoMode = videoMode;
    }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getWidth() { return width; }
    public int getHeight() { return height; }
    public int getVideoMode() { return videoMode; }
}
