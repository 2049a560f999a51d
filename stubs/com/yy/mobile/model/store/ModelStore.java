// Stand-in for the host app's model store: holds the app-wide state (StoreState).
package com.yy.mobile.model.store;

public class ModelStore {
    public static final ModelStore INSTANCE = new ModelStore();
    public static final ModelStore instance = INSTANCE;

    private final StoreState state = new StoreState();

    public StoreState getState() {
        return state;
    }
}
