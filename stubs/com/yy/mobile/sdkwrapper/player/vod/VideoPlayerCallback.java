// Stand-in for the host's video-on-demand player SDK: what the player tells its user.
package com.yy.mobile.sdkwrapper.player.vod;

public interface VideoPlayerCallback {
    void onVideoLoadStart();

    void onVideoLoadFinished();

    void onVideoPlayerPosition(int width, int height, int visibleWidth, int visibleHeight);

    void onVideoPlayStart();

    void onTotalTime(int totalTime);

    void onProgressUpdate(int totalLength, int playProgress);

    void onBuffering();

    void onCacheUpdate(int progress);

    void onError(int errorCode);

    void onRepeatlyPlayVideo(long time);

    void onPlayEnd();

    void onVideoPlayPause();

    void onPlayVideoSize(float width, float height);

    void onVideoPlayStop();

    void onVideoPlaying();
}
