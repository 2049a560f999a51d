// Stand-in for the media SDK's decode settings: remembers whether hardware decoding is on.
package com.yymobile.core.media;

public class MediaDecodeCore {
    public static final MediaDecodeCore INSTANCE = new MediaDecodeCore();
    private volatile boolean hardwareDecodeEnabled;

    public void setHardwareDecodeEnabled(boolean enabled) {
        android.util.Log.i("MediaDecodeCore", "setHardwareDecodeEnabled " + enabled);
        hardwareDecodeEnabled = enabled;
    }

    public boolean isHardwareDecodeEnabled() {
        return hardwareDecodeEnabled;
    }
}
