// Stand-in for the host app's model store: holds the app-wide state (StoreState).
package com.yy.mobile.model.store;

public class ModelStore {
    public static final ModelStore INSTANCE = new ModelStore();
    public static final ModelStore instance = INSTANCE;

    private final StoreState state = new StoreState();

    public StoreState getState() {
        return state;
    }

    // The middleware list the host starts the store with; each action passes it, then sets the
    // state's channel, source or app id.
    private final java.util.List<com.yy.mobile.model.ModelMiddleware> middlewares = new java.util.concurrent.CopyOnWriteArrayList<>();

    public void init(java.util.List<com.yy.mobile.model.ModelMiddleware> list) {
        middlewares.clear();
        middlewares.addAll(list);
    }

    public void dispatch(Object action) {
        for (com.yy.mobile.model.ModelMiddleware middleware : middlewares) {
            middleware.beforeDispatch(action);
        }
        state.apply(action);
    }
}
