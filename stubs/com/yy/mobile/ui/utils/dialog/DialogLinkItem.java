// Stand-in for the host's dialog description handed to a dialog manager.
package com.yy.mobile.ui.utils.dialog;

public interface DialogLinkItem extends DialogItem {
}
