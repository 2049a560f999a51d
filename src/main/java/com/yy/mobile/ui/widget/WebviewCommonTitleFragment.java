/*
 * Adds nothing to CommonTitleFragment beyond declaring the bridge interface; getInstance returns a
 * new fragment on every call and never a shared one.
 */
package com.yy.mobile.ui.widget;

import com.yy.mobile.ylink.bridge.coreapi.IWebViewTitleFragmentInterface;

/**
 * The common title bar handed to the ylink bridge as a web page's title: a CommonTitleFragment the
 * bridge can reach through IWebViewTitleFragmentInterface.
 */
public class WebviewCommonTitleFragment extends CommonTitleFragment implements IWebViewTitleFragmentInterface {

    public static WebviewCommonTitleFragment getInstance() {
        return new WebviewCommonTitleFragment();
    }
}
