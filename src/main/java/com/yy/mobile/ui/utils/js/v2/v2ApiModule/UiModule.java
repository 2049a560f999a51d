/*
 * Builds one "ui" module per page: the constructor packs the activity, screen, delegate and web
 * view into a UiJsParam, and each call is forwarded with it to a JsModuleFinder. The activity,
 * screen and web view are held weakly so the module does not keep them alive, while the delegate
 * is held strongly until release.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;

import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.ui.common.IJsSupportWebApi;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webview.purewebview.IWebviewCommonMethod;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.lang.ref.WeakReference;

/**
 * JS api module "ui": a page's ui calls go to the plug-in's "ui" binder methods, with the page's
 * activity as their context; the screen (IJsSupportWebApi), its delegate and the web view are
 * kept for the methods that act on them.
 */
public class UiModule implements IApiModule {
    public static final String MODULE_NAME = "ui";

    private final JsModuleFinder moduleFinder = new JsModuleFinder(MODULE_NAME);
    // The "ui" binder casts its JsApiParam to UiJsParam and reads the screen, delegate and web view from it.
    private final UiJsParam apiParam = new UiJsParam();
    private final WeakReference<IJsSupportWebApi> jsSupportWebApi;
    private final WeakReference<IWebviewCommonMethod> webView;
    private JsDelegate jsDelegate;

    public UiModule(Activity activity, IJsSupportWebApi jsSupportWebApi, JsDelegate jsDelegate, IWebviewCommonMethod webView) {
        // The activity is held weakly, so handlers may get a null context once it has been
        // collected.
        apiParam.setContextHolder(new WeakReference<>(activity));
        this.jsSupportWebApi = new WeakReference<>(jsSupportWebApi);
        this.jsDelegate = jsDelegate;
        this.webView = new WeakReference<>(webView);
        // apiParam shares these same WeakReference objects, so the getters and the handlers always
        // see the same referents.
        apiParam.setJsWebApiRef(this.jsSupportWebApi);
        apiParam.setJsDelegate(jsDelegate);
        apiParam.setWebViewRef(this.webView);
    }

    public IJsSupportWebApi getJsSupportWebApi() {
        // Returns null once the screen has been garbage-collected.
        return jsSupportWebApi.get();
    }

    public JsDelegate getJsDelegate() {
        return jsDelegate;
    }

    public IWebviewCommonMethod getWebView() {
        return webView.get();
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    @Override
    public String invoke(String method, String params, JsCallback callback) {
        return moduleFinder.invoke(method, params, callback, apiParam);
    }

    @Override
    public void release() {
        // Releases the finder first, then drops the delegate both here and in apiParam, so neither
        // one keeps the screen's delegate alive.
        moduleFinder.release();
        jsDelegate = null;
        apiParam.setJsDelegate(null);
    }
}
