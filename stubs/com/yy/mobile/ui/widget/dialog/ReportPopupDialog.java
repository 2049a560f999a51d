// Stand-in for the host's report dialog: only its result callback is named by the plug-in.
package com.yy.mobile.ui.widget.dialog;

public class ReportPopupDialog {
    public interface ReportCallback {
        void onReport(int reportType, String reason);
    }
}
