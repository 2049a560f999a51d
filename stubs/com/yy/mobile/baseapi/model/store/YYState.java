// Stand-in for the host app's store state: whether the "still in a channel" bar may show.
package com.yy.mobile.baseapi.model.store;

public class YYState {
    private boolean shouldChannelLivingShow = true;

    public boolean isShouldChannelLivingShow() {
        return shouldChannelLivingShow;
    }

    // How the app was started (2 = started in the background by the system).
    private int startType;

    public int getStartType() {
        return startType;
    }

    // Whether the small-video screens use the test server (set through YYState_UseSmallTestServerAction).
    private boolean useSmallTestServer;

    public boolean isUseSmallTestServer() {
        return useSmallTestServer;
    }

    public void setUseSmallTestServer(boolean useSmallTestServer) {
        this.useSmallTestServer = useSmallTestServer;
    }

    /** The host's test build version shown on debug builds: none. */
    public String getTestHostVersion() {
        return "";
    }
}
