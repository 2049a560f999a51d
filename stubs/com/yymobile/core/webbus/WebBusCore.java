// Stand-in for the host's web bus, which lets pages call methods another open page registered:
// registerMethods records a page's webid, methods and listener; invoke hands a call to the page
// that registered the method and keeps the caller's JsCallback until that page answers through
// callBack. sendYYP (the host's server protocol) only logs and answers nothing.
package com.yymobile.core.webbus;

import android.util.Log;

import com.yy.mobile.util.javascript.apiModule.IApiModule;

import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WebBusCore {
    private static final String TAG = "WebBusCore";

    /** The registering page's side: told of a call to one of its methods. */
    public interface MethodListener {
        void onMethodInvoked(String method, JSONObject param, String webBusContext);
    }

    private static final class Registration {
        final List<String> methods;
        final MethodListener listener;

        Registration(List<String> methods, MethodListener listener) {
            this.methods = methods;
            this.listener = listener;
        }
    }

    private final Map<String, Registration> registrations = new ConcurrentHashMap<>();
    private final Map<String, IApiModule.JsCallback> pending = new ConcurrentHashMap<>();
    private final AtomicInteger contexts = new AtomicInteger();

    public int registerMethods(String webId, List<String> methods, MethodListener listener) {
        if (webId == null || methods == null) {
            return WebBusResult.FAILED;
        }
        registrations.put(webId, new Registration(methods, listener));
        Log.i(TAG, "registerMethods " + webId + " " + methods);
        return WebBusResult.SUCCESS;
    }

    public int unRegister(String webId) {
        if (webId == null || registrations.remove(webId) == null) {
            return WebBusResult.NOT_FOUND;
        }
        return WebBusResult.SUCCESS;
    }

    public int invoke(String webId, String method, JSONObject param, IApiModule.JsCallback callback) {
        Registration registration = webId == null ? null : registrations.get(webId);
        if (registration == null || !registration.methods.contains(method) || registration.listener == null) {
            return WebBusResult.NOT_FOUND;
        }
        String context = "webbus_" + contexts.incrementAndGet();
        if (callback != null) {
            pending.put(context, callback);
        }
        registration.listener.onMethodInvoked(method, param, context);
        return callback != null ? WebBusResult.WAIT_CALLBACK : WebBusResult.SUCCESS;
    }

    public int invokeWithoutWebId(String method, JSONObject param) {
        int result = WebBusResult.NOT_FOUND;
        for (Registration registration : registrations.values()) {
            if (registration.methods.contains(method) && registration.listener != null) {
                registration.listener.onMethodInvoked(method, param, "");
                result = WebBusResult.SUCCESS;
            }
        }
        return result;
    }

    public int callBack(String webBusContext, String param) {
        IApiModule.JsCallback callback = webBusContext == null ? null : pending.remove(webBusContext);
        if (callback == null) {
            return WebBusResult.NOT_FOUND;
        }
        callback.invokeCallback("'" + param + "'");
        return WebBusResult.SUCCESS;
    }

    public void sendYYP(int reqMax, int reqMin, String param, int rspMax, int rspMin,
                        WeakReference<IApiModule.JsCallback> callback) {
        Log.i(TAG, "sendYYP " + reqMax + "/" + reqMin + " -> " + rspMax + "/" + rspMin + ": not connected");
    }
}
