// Stand-in for the host's entertainment plug-in service.
package com.yymobile.core.ent.v2;

public class EntPluginImpl implements EntPlugin {
    public static final EntPluginImpl INSTANCE = new EntPluginImpl();
}
