// Stand-in for the host app's store state: the client edition the app reports.
package com.yy.mobile.model.store;

public class StoreState {
    private String clientEdition = "yymand";

    public String getClientEdition() {
        return clientEdition;
    }

    private final java.util.Map<String, com.yy.mobile.util.javascript.apiModule.IApiModule.IApiMethod> apiMethods =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** JS methods added to the store by name (none unless an action adds them). */
    public java.util.Map<String, com.yy.mobile.util.javascript.apiModule.IApiModule.IApiMethod> getApiMethods() {
        return apiMethods;
    }
}
