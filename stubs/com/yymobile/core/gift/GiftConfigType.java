// Stand-in for the host's gift kinds: free gifts and paid gifts.
package com.yymobile.core.gift;

public enum GiftConfigType {
    FreeGift,
    PaidGift
}
