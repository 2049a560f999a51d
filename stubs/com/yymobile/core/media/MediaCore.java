// Stand-in for the host app's media core (live SDK audio): logs what it is asked.
package com.yymobile.core.media;

import com.yy.mobile.util.log.Logger;

public class MediaCore {
    public void setVoiceEnabled(boolean enabled) {
        Logger.info("MediaCore", "setVoiceEnabled %b", enabled);
    }

    public void setVideoPlayState(boolean playing) {
        Logger.info("MediaCore", "setVideoPlayState %b", playing);
    }
}
