// Stand-in for the host's video-on-demand player SDK: the shared player's owner (nothing to free).
package com.yy.mobile.sdkwrapper.player.vod;

import android.util.Log;

public class SmallVideoPlayerManager {
    public static final SmallVideoPlayerManager INSTANCE = new SmallVideoPlayerManager();

    public void releasePlayer() {
        Log.i("SmallVideoPlayer", "manager releasePlayer");
    }
}
