// Stand-in for the host's plug-in center API: whether the gift PK plug-in is ready (plug-in download is the host's).
package com.yymobile.core.plugincenter;

public interface PluginCenterApi {
    boolean isPkPluginReady();

    /** Whether the user may close a gift PK. */
    boolean hasPkCloseRight();
}
