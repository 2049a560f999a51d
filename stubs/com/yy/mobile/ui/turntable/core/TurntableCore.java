// Stand-in for the host's turntable (lottery) command core: keeps the page callbacks registered
// per response id; commands are logged and not answered (no channel connection).
package com.yy.mobile.ui.turntable.core;

import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.log.Logger;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TurntableCore {
    private static final String TAG = "TurntableCore";
    private final Map<String, List<IApiModule.JsCallback>> callbacks = new ConcurrentHashMap<>();

    public void registerCallback(String responseId, IApiModule.JsCallback callback) {
        if (responseId == null || callback == null) {
            return;
        }
        List<IApiModule.JsCallback> list = callbacks.get(responseId);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            callbacks.put(responseId, list);
        }
        list.add(callback);
    }

    public void unRegisterCallbacks(String responseId) {
        if (responseId != null) {
            callbacks.remove(responseId);
        }
    }

    public void sendCommand(String onlyKey, int platform, int requestId, Map<String, String> request) {
        Logger.info(TAG, "sendCommand %s platform=%d request=%d %s: not in a channel", onlyKey, platform, requestId, request);
    }
}
