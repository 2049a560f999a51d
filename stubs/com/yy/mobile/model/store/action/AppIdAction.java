// Stand-in for the host's model store: sets the app's appId in the store state.
package com.yy.mobile.model.store.action;

public class AppIdAction {
    public final String appId;

    public AppIdAction(String appId) {
        this.appId = appId;
    }

    @Override
    public String toString() {
        return "AppIdAction(" + appId + ")";
    }
}
