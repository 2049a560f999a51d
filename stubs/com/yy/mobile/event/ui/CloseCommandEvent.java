// Stand-in for the host app's UI event: the command popup is to close.
package com.yy.mobile.event.ui;

public class CloseCommandEvent {
}
