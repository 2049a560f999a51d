// Stand-in for the host's video-on-demand player SDK: a black view that decodes nothing; it keeps
// the play state it is asked for, logs each request and tells the callback start, pause and stop.
package com.yy.mobile.sdkwrapper.player.vod;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.yy.mobile.sdkwrapper.yylive.utils.ConstantsWrapper;

public class SmallVideoPlayer extends FrameLayout {
    private static final String TAG = "SmallVideoPlayer";

    private VideoPlayerCallback callback;
    private String url;
    private boolean playing;
    private long time;
    private ConstantsWrapper.ScaleMode scaleMode = ConstantsWrapper.ScaleMode.AspectFit;

    public SmallVideoPlayer(Context context) {
        this(context, null);
    }

    public SmallVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setPlayerCallback(VideoPlayerCallback callback) {
        this.callback = callback;
    }

    public void play(String url) {
        Log.i(TAG, "play " + url);
        this.url = url;
        playing = true;
        time = 0;
        if (callback != null) {
            callback.onVideoPlayStart();
        }
    }

    public String getUrl() {
        return url;
    }

    public void setScaleMode(ConstantsWrapper.ScaleMode mode) {
        scaleMode = mode;
    }

    public void seekTo(int timeMs) {
        Log.i(TAG, "seekTo " + timeMs);
        time = timeMs;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void pausePlayer() {
        Log.i(TAG, "pausePlayer");
        if (playing) {
            playing = false;
            if (callback != null) {
                callback.onVideoPlayPause();
            }
        }
    }

    public void resumePlayer() {
        Log.i(TAG, "resumePlayer");
        if (url != null && !playing) {
            playing = true;
            if (callback != null) {
                callback.onVideoPlayStart();
            }
        }
    }

    public void stopPlayer() {
        Log.i(TAG, "stopPlayer");
        boolean wasPlaying = playing;
        playing = false;
        if (wasPlaying && callback != null) {
            callback.onVideoPlayStop();
        }
    }

    public void releasePlayer() {
        Log.i(TAG, "releasePlayer");
        playing = false;
        callback = null;
    }

    public long getTime() {
        return time;
    }

    public long getLength() {
        return 0;
    }
}
