// Stand-in for the host's pure web view contract (the plug-in's PureWebview implements it; nothing
// calls it through this type here).
package com.yy.mobile.ui.webview.purewebview;

public interface IPureWebview {
}
