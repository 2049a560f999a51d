// Stand-in for the host's report core API: the plug-in registers its implementation through Darts.
package com.yymobile.core.report;

public interface ReportCore {
    void uploadScreenshot(String filepath, int reportType, String extra, String callbackTag);

    class ReportUploadResult {
        public final String url;
        public final String extra;
        public final int reportType;

        public ReportUploadResult(String url, String extra, int reportType) {
            this.url = url;
            this.extra = extra;
            this.reportType = reportType;
        }
    }
}
