/*
 * Adds one web-view settings call to JsDelegate for screens that hold their own web view.
 */
package com.yy.mobile.ui.utils.js.delegate;

import org.json.JSONObject;

/**
 * A page delegate that owns a web view and applies the settings a page asks for (ui.setWebViewSettings).
 */
public interface JsWebDelegate extends JsDelegate {
    void setWebViewSettings(JSONObject settings);
}
