// Stand-in for the host app's store state: the client edition the app reports.
package com.yy.mobile.model.store;

public class StoreState {
    private String clientEdition = "yymand";

    public String getClientEdition() {
        return clientEdition;
    }

    // The host's main and live screens; the stand-in has none of its own, so both are the plain Activity.
    private Class<? extends android.app.Activity> mainActivityClass = android.app.Activity.class;
    private Class<? extends android.app.Activity> liveActivityClass = android.app.Activity.class;

    public Class<? extends android.app.Activity> getMainActivityClass() {
        return mainActivityClass;
    }

    public Class<? extends android.app.Activity> getLiveActivityClass() {
        return liveActivityClass;
    }

    private String channel;
    private String source;
    private String appId;

    void apply(Object action) {
        if (action instanceof com.yy.mobile.model.store.action.ChannelAction) {
            channel = ((com.yy.mobile.model.store.action.ChannelAction) action).channel;
        } else if (action instanceof com.yy.mobile.model.store.action.SourceAction) {
            source = ((com.yy.mobile.model.store.action.SourceAction) action).source;
        } else if (action instanceof com.yy.mobile.model.store.action.AppIdAction) {
            appId = ((com.yy.mobile.model.store.action.AppIdAction) action).appId;
        } else if (action instanceof com.yy.mobile.model.action.AddMethodAction) {
            for (com.yy.mobile.util.javascript.apiModule.IApiModule.IApiMethod method
                    : ((com.yy.mobile.model.action.AddMethodAction) action).getMethods()) {
                apiMethods.put(method.methodName(), method);
            }
        }
    }

    public String getChannel() {
        return channel;
    }

    public String getSource() {
        return source;
    }

    public String getAppId() {
        return appId;
    }

    private final java.util.Map<String, com.yy.mobile.util.javascript.apiModule.IApiModule.IApiMethod> apiMethods =
            new java.util.concurrent.ConcurrentHashMap<>();

    /** JS methods added to the store by name (none unless an action adds them). */
    public java.util.Map<String, com.yy.mobile.util.javascript.apiModule.IApiModule.IApiMethod> getApiMethods() {
        return apiMethods;
    }

    private String appName = "YY";

    public String getAppName() {
        return appName;
    }
}
