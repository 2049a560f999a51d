// Stand-in for the host app's report dialog: only its result callback type is named here.
package com.yy.mobile.ui.widget.dialog;

public class ReportPopupDialog {
    public interface ReportCallback {
    }
}
