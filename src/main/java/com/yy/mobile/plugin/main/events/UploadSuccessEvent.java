/*
 * Carries the uploaded URL, with the report type, extra text and callback tag passed through
 * unchanged. The tag is the same caller tag that ReportFailEvent carries on failure, so one caller
 * can pair either outcome with its own upload.
 */
package com.yy.mobile.plugin.main.events;

/** A screenshot was uploaded to url. */
public class UploadSuccessEvent {
    private final String url;
    private final int reportType;
    private final String extra;
    private final String callbackTag;

    public UploadSuccessEvent(String url, int reportType, String extra, String callbackTag) {
        this.url = url;
        this.reportType = reportType;
        this.extra = extra;
        this.callbackTag = callbackTag;
    }

    public String getUrl() {
        return url;
    }

    public int getReportType() {
        return reportType;
    }

    public String getExtra() {
        return extra;
    }

    public String getCallbackTag() {
        return callbackTag;
    }
}
