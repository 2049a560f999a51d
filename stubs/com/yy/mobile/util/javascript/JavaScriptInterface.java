// Stand-in for the host app's JS interface: the object a web view exposes to pages (as
// "AndroidJSInterfaceV2"). A page calls invoke(module, name, parameters, callback); the module
// registered under that name answers through its invoke, at once as the return value and/or later
// through the JsCallback, which calls the page's function named by callback with the answer.
package com.yy.mobile.util.javascript;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.lang.ref.WeakReference;
import java.util.LinkedHashMap;
import java.util.Map;

public class JavaScriptInterface {
    private static final String TAG = "JavaScriptInterface";
    /** What a call to a module that is not registered answers. */
    public static final String MODULE_NOT_FOUND = "{\"code\":-1,\"msg\":\"module not found\"}";

    private final WeakReference<WebView> webViewRef;
    private final Map<String, IApiModule> modules = new LinkedHashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public JavaScriptInterface(WebView webView) {
        webViewRef = new WeakReference<>(webView);
    }

    public synchronized void addApiModule(IApiModule module) {
        if (module != null && !TextUtils.isEmpty(module.moduleName())) {
            modules.put(module.moduleName(), module);
        }
    }

    public synchronized void removeApiModule(String moduleName) {
        modules.remove(moduleName);
    }

    public synchronized IApiModule getApiModule(String moduleName) {
        return modules.get(moduleName);
    }

    @JavascriptInterface
    public String invoke(String module, String name, String parameters, String callback) {
        IApiModule apiModule;
        synchronized (this) {
            apiModule = modules.get(module);
        }
        if (apiModule == null) {
            Log.w(TAG, "no module " + module + " for " + name);
            return MODULE_NOT_FOUND;
        }
        IApiModule.JsCallback jsCallback = TextUtils.isEmpty(callback) ? null : new PageCallback(callback);
        try {
            String result = apiModule.invoke(name, parameters, jsCallback);
            return result == null ? "" : result;
        } catch (Throwable t) {
            Log.e(TAG, "invoke " + module + "." + name + " failed", t);
            return "{\"code\":-1,\"msg\":\"" + t.getClass().getSimpleName() + "\"}";
        }
    }

    /** Releases every module and forgets them. */
    public synchronized void release() {
        for (IApiModule module : modules.values()) {
            try {
                module.release();
            } catch (Throwable t) {
                Log.e(TAG, "release " + module.moduleName() + " failed", t);
            }
        }
        modules.clear();
    }

    /** The page's JS for a callback: its function called with the answer (a JS expression). */
    public static String callbackScript(String callback, String result) {
        return "javascript:try{" + callback + "(" + (TextUtils.isEmpty(result) ? "''" : result)
                + ")}catch(e){if(console)console.log(e)}";
    }

    private final class PageCallback implements IApiModule.JsCallback {
        private final String callback;

        PageCallback(String callback) {
            this.callback = callback;
        }

        @Override
        public void invokeCallback(final String result) {
            final String js = callbackScript(callback, result);
            Runnable run = new Runnable() {
                @Override
                public void run() {
                    WebView webView = webViewRef.get();
                    if (webView != null) {
                        webView.evaluateJavascript(js, null);
                    }
                }
            };
            if (Looper.myLooper() == Looper.getMainLooper()) {
                run.run();
            } else {
                mainHandler.post(run);
            }
        }
    }
}
