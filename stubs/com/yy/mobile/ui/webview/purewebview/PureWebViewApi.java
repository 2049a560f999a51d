// Stand-in for the host's pure web view API, which the plug-in registers (PureWebViewApiBridge); nothing calls its members.
package com.yy.mobile.ui.webview.purewebview;

import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

public abstract class PureWebViewApi extends BaseApi {
}
