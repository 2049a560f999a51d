/*
 * Lets the report pages pass their results to whatever holds them, such as the dialog that flips
 * between them.
 */
package com.yy.mobile.ui.report.listener;

/**
 * Listener of the report pages: the submit page hands over what the user filled in, the feedback
 * page asks to close.
 */
public interface ReportPagerListener {
    /** The submit page's report: its type, whether the user also blocks the reported one, and the text. */
    void onSubmit(int type, boolean isShielding, String content);

    void onClose();
}
