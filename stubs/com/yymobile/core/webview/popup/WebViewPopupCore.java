// Stand-in for the host's web popup core interface: shows a web page in a popup over an activity and closes it (the plug-in's WebViewPopupCoreImpl implements it).
package com.yymobile.core.webview.popup;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;

public interface WebViewPopupCore {
    WebViewPopup showPopupWindow(Activity activity, WebViewPopupParam popupParam);

    void closePopupWindow(FragmentActivity activity);
}
