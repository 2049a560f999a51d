// Stand-in for the host's report page addresses (placeholders).
package com.yymobile.core;

public class ReportUrls {
    public static final String LIANMAI_FAILED_URL = "https://report.example/lianmai/failed";

    public static final String UPLOAD_URL = "https://report.example/upload";
    public static final String LIVE_ROOM_MANAGE_URL = "https://report.example/liveroom/manage";
    public static final String LIVE_ROOM_SETTING_URL = "https://report.example/liveroom/setting";

    public static final String REMOVE_BIND_CHANNEL_URL = "https://report.example/channel/unbind";
}
