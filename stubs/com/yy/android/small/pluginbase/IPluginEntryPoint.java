// Stand-in for the host's small plug-in framework: the entry object a plug-in gives the host.
package com.yy.android.small.pluginbase;

public interface IPluginEntryPoint {
    void initialize(IPluginManager pluginManager);

    void terminate(IPluginManager pluginManager);
}
