// Stand-in for the host app's plug-in service hub: returns the service registered for an interface
// (the shared CoreManager3 registry), or null.
package com.yy.mobile.replugin;

import com.yymobile.core.CoreManager3;

public class PluginServiceHub {
    public static final PluginServiceHub INSTANCE = new PluginServiceHub();

    public <T> T getService(Class<T> type) {
        return CoreManager3.getCore(type);
    }
}
