// Stand-in for the host app's UI event: the command page has loaded.
package com.yy.mobile.event.ui;

public class LoadCommandEvent {
}
