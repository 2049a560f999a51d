/*
 * Exposed to a WebView's JavaScript. Its two @JavascriptInterface methods pass a message string,
 * or a report that a handler is missing, on to the BridgeClient given in the constructor. Both do
 * nothing when that client is null.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.webkit.JavascriptInterface;

import com.yy.mobile.util.log.Logger;

public class JSBridge {
  private static final String TAG = "JSBridge";
  private BridgeClient bridgeClient = null;

  public JSBridge(BridgeClient client) {
    bridgeClient = client;
  }

  @JavascriptInterface
  public void javaScriptMessageBridge(String data) {
    if (bridgeClient != null)
      bridgeClient.returnValueFromJavaScript(data);
  }

  @JavascriptInterface
  public void onJsHandlerNotFound(String callbackId, String handlerName) {
    if (!Logger.isDisabled()) {
      Logger.debug(TAG, "devuser, onJsHandlerNotFound, callbackId = " + callbackId + ", handlerName = " + handlerName);
    }
    if (bridgeClient != null) {
      bridgeClient.jsHandlerNotFound(callbackId, handlerName);
    }

  }
}
