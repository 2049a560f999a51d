// Stand-in for the host's broadcast-group core.
package com.yymobile.core.broadcastgroup;

public interface BroadcastGroupCore {
}
