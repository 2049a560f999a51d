/*
 * Forwards each ReportEvent from the EventCenter to ReportCoreImpl.onReceive. The shared invoke
 * flag stays false until bindEvent runs, so no event is delivered before binding.
 */
package com.yy.mobile.ui.report;

import com.yy.android.sniper.api.event.EventProxy;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ReportEvent;

public class ReportCoreImpl$$EventBinder extends EventProxy<ReportCoreImpl> {

	public void projectEventConsume(Object event) {
		if (!invoke.get()) {
			return;
		}
		if (event instanceof ReportEvent) {
			((ReportCoreImpl)target).onReceive((ReportEvent) event);
		}
	}

	@Override
	public void bindEvent(ReportCoreImpl target) {
		// compareAndSet limits binding to one time per binder instance, so a repeated bind leaves
		// the single existing subscription in place.
		if (!invoke.compareAndSet(false, true)) {
			return;
		}
		this.target = target;

		mSniperDisposableList.add(EventCenter.getInstance().observeEvent(ReportEvent.class,true).subscribe(mProjectConsumer));
	}
}
