// Stand-in for the host's web popup handle: the popup component and the web view fragment it hosts.
package com.yymobile.core.webview.popup;

import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;
import com.yy.mobile.ylink.bridge.coreapi.IWebViewFragmentInterface;

public interface WebViewPopup {
    PopupComponent getPopupComponent();

    IWebViewFragmentInterface getWebViewInterface();
}
