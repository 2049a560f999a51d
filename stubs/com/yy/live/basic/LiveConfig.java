// Stand-in for the host's live configuration: whether the minimized live window is switched off.
package com.yy.live.basic;

public class LiveConfig {
    public static boolean minLiveDisabled = false;
}
