// Stand-in for the host app's dialog helpers: one dialog that DialogLinkManager shows.
package com.yy.mobile.ui.utils.dialog;

import android.app.Dialog;
import android.content.Context;

public interface DialogItem {
    Dialog createDialog(Context context);
}
