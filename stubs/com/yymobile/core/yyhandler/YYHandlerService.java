// Stand-in for the host's handler service type (a key of the plug-in service registry).
package com.yymobile.core.yyhandler;

public interface YYHandlerService {
}
