// Stand-in for the host's entertainment plug-in service type (a key of the plug-in service registry).
package com.yymobile.core.ent.v2;

public interface EntPlugin {
}
