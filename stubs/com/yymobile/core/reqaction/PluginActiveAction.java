// Stand-in for the host's store action telling that a plug-in is active.
package com.yymobile.core.reqaction;

import com.yy.mobile.model.Action;

public class PluginActiveAction implements Action<Object> {
    public final boolean active;
    public final String pluginId;

    public PluginActiveAction(boolean active, String pluginId) {
        this.active = active;
        this.pluginId = pluginId;
    }
}
