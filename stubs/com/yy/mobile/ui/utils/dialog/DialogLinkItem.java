// Stand-in for the host app's dialog helpers: a dialog description a page delegate shows.
package com.yy.mobile.ui.utils.dialog;

public class DialogLinkItem {
}
