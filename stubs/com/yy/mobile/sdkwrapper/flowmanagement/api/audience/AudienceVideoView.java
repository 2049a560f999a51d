// Stand-in for the host's live media SDK video view: a plain black view that records whether it plays (no video is drawn).
package com.yy.mobile.sdkwrapper.flowmanagement.api.audience;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.yy.mobile.sdkwrapper.flowmanagement.internal.audience.videoid.DefaultVideoIdentity;

public class AudienceVideoView extends FrameLayout {
    private DefaultVideoIdentity playing;

    public AudienceVideoView(Context context) {
        this(context, null);
    }

    public AudienceVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void start(DefaultVideoIdentity identity) {
        playing = identity;
        android.util.Log.i("AudienceVideoView", "start " + identity + ": no media SDK");
    }

    public void stop() {
        playing = null;
        android.util.Log.i("AudienceVideoView", "stop");
    }

    public boolean isPlaying() {
        return playing != null;
    }
}
