/*
 * Base type for report pager pages; each page receives the listener it uses to signal navigation.
 */
package com.yy.mobile.ui.report;

import com.yy.mobile.ui.BaseLinkFragment;
import com.yy.mobile.ui.report.listener.ReportPagerListener;

public abstract class ReportPagerFragment extends BaseLinkFragment {

	public abstract void setReportViewPageChangedListener(ReportPagerListener l);

}
