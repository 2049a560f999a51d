// Stand-in for the host's dialog manager item: one dialog a DialogLinkManager can show.
package com.yy.mobile.ui.utils.dialog;

public interface DialogLinkItem {
}
