// Stand-in for the host app's dialog helpers: the button callback of a DialogConfig dialog.
package com.yy.mobile.ui.utils.dialog;

public interface DialogCallback {
    void onClick();
}
