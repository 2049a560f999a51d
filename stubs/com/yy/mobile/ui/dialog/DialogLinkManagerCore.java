// Stand-in for the host's dialog core: a dialog manager for the activity in front (null when none).
package com.yy.mobile.ui.dialog;

import android.app.Activity;

import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;

public class DialogLinkManagerCore {
    public DialogLinkManager getDialogLinkManager() {
        Activity activity = GlobalActivityManager.getCurrentActivity();
        return activity == null ? null : new DialogLinkManager(activity);
    }
}
