// Stand-in for the host app's dialog helpers: one dialog the dialog manager can show.
package com.yy.mobile.ui.utils.dialog;

public interface DialogLinkItem {
}
