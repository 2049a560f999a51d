// Stand-in for the host's sticky-header pages: a page that offers its scrolling view.
package com.yymobile.core.onepiece;

import android.view.View;

public interface ScrollableView {
    View getScrollableView();
}
