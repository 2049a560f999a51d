// Stand-in for the host's header view pager: how a page tells whether its scrolling view is at the top.
package com.yy.mobile.ui.widget.headerviewpager;

public interface PersonPageDelegate<T> {
    boolean isViewBeingDragged(T view);
}
