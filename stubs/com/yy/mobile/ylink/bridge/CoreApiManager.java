// Stand-in for the host's ylink bridge registry: maps an API class to its implementation class and
// returns one instance of it (null when none is mapped or it cannot be made). The host's own APIs
// start mapped to their logging stand-ins.
package com.yy.mobile.ylink.bridge;

import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.coreapi.BaseApi;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CoreApiManager {
    private static final CoreApiManager INSTANCE = new CoreApiManager();
    private final Map<Class<?>, Class<?>> classes = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> instances = new ConcurrentHashMap<>();

    static {
        INSTANCE.putApi(com.yy.mobile.share.ShareApi.class, com.yy.mobile.share.LoggingShareApi.class);
    }

    public static CoreApiManager getInstance() {
        return INSTANCE;
    }

    public void putApi(Class<? extends BaseApi> api, Class<? extends BaseApi> impl) {
        classes.put(api, impl);
        instances.remove(api);
    }

    @SuppressWarnings("unchecked")
    public <T> T getApi(Class<T> api) {
        Object instance = instances.get(api);
        if (instance == null && classes.containsKey(api)) {
            try {
                instance = classes.get(api).newInstance();
                instances.put(api, instance);
            } catch (Exception e) {
                Logger.error("CoreApiManager", "cannot create %s: %s", api.getName(), e);
            }
        }
        return (T) instance;
    }

    // The activity the host shows now (the APIs open their pages over it); null when none.
    public android.app.Activity getActivity() {
        return com.yy.mobile.ui.activity.GlobalActivityManager.INSTANCE.getCurrentActivity();
    }
}
