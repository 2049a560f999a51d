// Stand-in for the host's subscription (follow) service: one followed anchor.
package com.yymobile.core.subscribe;

public class SubscribeInfo {
    public long uid;
    public String nickName;
}
