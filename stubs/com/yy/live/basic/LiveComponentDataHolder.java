// Stand-in for the host's live component data: whether a live room component is showing.
package com.yy.live.basic;

public class LiveComponentDataHolder {
    public static boolean isInLive;
}
