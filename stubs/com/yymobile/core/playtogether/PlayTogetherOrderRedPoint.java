// Stand-in for the host's play-together order red-dot model: bit 1 user order, bit 2 anchor order.
package com.yymobile.core.playtogether;

public class PlayTogetherOrderRedPoint {
    public int state;

    public boolean needShowOrdersRedPointOnSetting() {
        return state != 0;
    }
}
