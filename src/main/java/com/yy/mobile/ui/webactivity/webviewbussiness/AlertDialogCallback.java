/*
 * Callback interface that receives a click on one of up to three alert-dialog buttons.
 */
package com.yy.mobile.ui.webactivity.webviewbussiness;

public interface AlertDialogCallback {
    void onThirdButtonClick();

    void onSecondButtonClick();

    void onFirstButtonClick();
}
