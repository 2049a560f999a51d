/*
 * Declares what a page bridge needs from its host: session and debug state, API support checks
 * (one may throw RestAPINotSupportException), alerts, navigation bar visibility, and web requests
 * answered through an AlertDialogCallback.
 */
package com.yy.mobile.ui.utils.js.bridge;

import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.webactivity.webviewbussiness.AlertDialogCallback;

public interface BridgeApi {
    boolean isSessionActive();
    boolean isApiSupported(String apiNamespace);
    boolean checkApiSupport(String apiNamespace) throws RestAPINotSupportException;
    boolean isDebugMode();
    void showAlert(String message);
    boolean setNavigationBarState(boolean visible, boolean animate);
    boolean handleWebRequest(String query, String method, String queryString, String domain, AlertDialogCallback callback);
}
