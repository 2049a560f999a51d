// Stand-in for the host's popup dialog: one row of a popup menu.
package com.yy.mobile.ui.widget.dialog;

public class PopupItem {
}
