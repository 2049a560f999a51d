// Stand-in for the host's web bus (pages calling methods other pages registered, and channel
// protocol requests): logs each request; no page methods are known here, so calls answer
// NOT_FOUND; YYP requests are not answered (not in a channel).
package com.yymobile.core.webbus;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class WebBusCore {
    private static final String TAG = "WebBusCore";

    public int unRegister(String webId) {
        Logger.info(TAG, "unRegister %s", webId);
        return WebBusResult.SUCCESS;
    }

    public int callBack(String webBusContext, String param) {
        Logger.info(TAG, "callBack %s %s: no waiting call", webBusContext, param);
        return WebBusResult.NOT_FOUND;
    }

    public int invoke(String webId, String method, JSONObject param, IApiModule.JsCallback callback) {
        Logger.info(TAG, "invoke %s.%s %s: not registered", webId, method, param);
        return WebBusResult.NOT_FOUND;
    }

    public int invokeWithoutWebId(String method, JSONObject param) {
        Logger.info(TAG, "invoke %s %s: not registered", method, param);
        return WebBusResult.NOT_FOUND;
    }

    public void sendYYP(int reqMax, int reqMin, String param, int rspMax, int rspMin,
                        WeakReference<IApiModule.JsCallback> callback) {
        Logger.info(TAG, "sendYYP %d/%d -> %d/%d %s: not in a channel", reqMax, reqMin, rspMax, rspMin, param);
    }
}
