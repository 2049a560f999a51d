// Stand-in for the host's mobile live broadcast core.
package com.yymobile.core.mobilelive;

public interface MobileLiveBroadcastCore {
}
