// Stand-in for the host's SDK wrapper: the service factory plug-ins register for the host's handlers.
package com.yy.mobile.sdkwrapper;

import com.yymobile.core.yyhandler.YYHandlerService;

public class PluginServiceFactory implements YYHandlerService {
    private static final PluginServiceFactory INSTANCE = new PluginServiceFactory();

    public static PluginServiceFactory getInstance() {
        return INSTANCE;
    }
}
