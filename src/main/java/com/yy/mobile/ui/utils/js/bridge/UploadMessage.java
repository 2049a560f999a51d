/*
 * Holds at most one pending file-chooser callback, either the Uri[] form or the single-Uri form;
 * setting one clears the other, and onActivityResult delivers the result and then clears both.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

/**
 * Carries a page's file-chooser request: builds the chooser intent and, when the chosen file comes
 * back in onActivityResult, hands its Uri (or null when cancelled) to the waiting callback once.
 */
public class UploadMessage {
    private ValueCallback<Uri[]> filePathCallback;
    private ValueCallback<Uri> uploadFileCallback;

    public void setFilePathCallback(ValueCallback<Uri[]> callback) {
        filePathCallback = callback;
        uploadFileCallback = null;
    }

    public void setUploadFileCallback(ValueCallback<Uri> callback) {
        uploadFileCallback = callback;
        filePathCallback = null;
    }

    public Intent buildChooserIntent(String[] acceptTypes) {
        // Only the first accept type is used; a null or empty array falls back to any type.
        String type = acceptTypes != null && acceptTypes.length > 0 ? acceptTypes[0] : null;
        return buildChooserIntentForType(type);
    }

    public Intent buildChooserIntentForType(String acceptType) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(acceptType == null || acceptType.trim().isEmpty() ? "*/*" : acceptType);
        return Intent.createChooser(intent, null);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result or a missing intent gives a null Uri, which is still delivered to the
        // waiting callback.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        } else if (uploadFileCallback != null) {
            uploadFileCallback.onReceiveValue(uri);
        }
        // Clearing both fields after delivery turns a second result into a no-op, so each callback
        // fires once.
        filePathCallback = null;
        uploadFileCallback = null;
    }
}
