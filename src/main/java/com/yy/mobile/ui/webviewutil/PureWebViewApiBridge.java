package com.yy.mobile.ui.webviewutil;

import com.yy.mobile.ui.webview.purewebview.PureWebViewApi;

/**
 * The pure web view API as this plug-in registers it in CoreApiManager. Nothing asks it for a
 * member yet: a PureWebview is made directly from its constructor.
 */
public class PureWebViewApiBridge extends PureWebViewApi {
}
