// Stand-in for the host's header view pager: a page that offers its scrolling view and delegate.
package com.yy.mobile.ui.widget.headerviewpager;

public interface ScrollablePersonPageListener<T> {
    PersonPageDelegate<T> getViewDelegate();

    T getDelegateView();
}
