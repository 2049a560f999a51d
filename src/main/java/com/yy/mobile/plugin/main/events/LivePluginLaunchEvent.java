/*
 * Holds the plugin id, its Bundle and a from-web flag, all set once.
 */
package com.yy.mobile.plugin.main.events;

/** Posted by the JS call ui.launchLivePlugin: the page asks the host to start a live plugin with these extras. */
public class LivePluginLaunchEvent {
    private final long pluginId;
    /**
     * Held by reference, so changes made to the Bundle after posting show in getExtras; it may
     * also be null.
     */
    private final android.os.Bundle extras;
    /**
     * Lets a handler tell a launch started from a page apart from one started elsewhere.
     */
    private final boolean fromWeb;

    public LivePluginLaunchEvent(long pluginId, android.os.Bundle extras, boolean fromWeb) {
        this.pluginId = pluginId;
        this.extras = extras;
        this.fromWeb = fromWeb;
    }

    public long getPluginId() {
        return pluginId;
    }

    public android.os.Bundle getExtras() {
        return extras;
    }

    public boolean isFromWeb() {
        return fromWeb;
    }
}
