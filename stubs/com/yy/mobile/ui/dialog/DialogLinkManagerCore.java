// Stand-in for the host's dialog core: the dialog manager of the activity in front (null when none);
// the same manager while that activity stays in front, so a dialog it showed can be dismissed later.
package com.yy.mobile.ui.dialog;

import android.app.Activity;

import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;

public class DialogLinkManagerCore {
    private DialogLinkManager last;

    public synchronized DialogLinkManager getDialogLinkManager() {
        Activity activity = GlobalActivityManager.getCurrentActivity();
        if (activity == null) {
            return null;
        }
        if (last == null || last.contextRef.get() != activity) {
            last = new DialogLinkManager(activity);
        }
        return last;
    }
}
