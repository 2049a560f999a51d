// Stand-in for the host's report page addresses (placeholders).
package com.yymobile.core;

public class ReportUrls {
    public static final String LIANMAI_FAILED_URL = "https://report.example/lianmai/failed";

    public static final String UPLOAD_URL = "https://report.example/upload";
}
