// Stand-in for the host app's store state: the client edition the app reports.
package com.yy.mobile.model.store;

public class StoreState {
    private String clientEdition = "yymand";

    public String getClientEdition() {
        return clientEdition;
    }

    private String appName = "YY";

    public String getAppName() {
        return appName;
    }
}
