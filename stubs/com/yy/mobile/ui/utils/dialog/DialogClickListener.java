// Stand-in for the host app's dialog helpers: the two buttons of a confirm dialog.
package com.yy.mobile.ui.utils.dialog;

public interface DialogClickListener {
    void onOk();

    void onCancel();
}
