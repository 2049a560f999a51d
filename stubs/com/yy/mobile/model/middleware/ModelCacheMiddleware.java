// Stand-in for the host's model store: keeps the last action of each class (the host caches state).
package com.yy.mobile.model.middleware;

import com.yy.mobile.model.ModelMiddleware;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ModelCacheMiddleware implements ModelMiddleware {
    public final Map<Class<?>, Object> lastActions = new ConcurrentHashMap<>();

    @Override
    public void beforeDispatch(Object action) {
        if (action != null) {
            lastActions.put(action.getClass(), action);
        }
    }
}
