// Stand-in for the host's small plug-in framework: what the host hands a plug-in's entry (nothing is called on it).
package com.yy.android.small.pluginbase;

public interface IPluginManager {
}
