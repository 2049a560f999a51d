// Stand-in for the host app's UI event: the host asks the plug-in to look for a clipboard command
// (dispatched through YYStore to the plug-in's CommandEventSubscriber).
package com.yy.mobile.event.ui;

import com.yy.mobile.model.Action;

public class ShowCommandEvent implements Action<kotlin.Unit> {
}
