// Stand-in for the host's plugin service registry: returns the service registered for an interface
// (the shared CoreManager3 registry), or null when no partner plugin registered one.
package com.yy.mobile.replugin;

import com.yymobile.core.CoreManager3;

public class PluginServiceManager {
    public static final PluginServiceManager INSTANCE = new PluginServiceManager();

    public <T> T getService(Class<T> type) {
        return CoreManager3.getCore(type);
    }
}
