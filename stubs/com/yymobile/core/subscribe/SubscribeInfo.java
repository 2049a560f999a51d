// Stand-in for the host's subscription record: a followed anchor's uid, name and nickname.
package com.yymobile.core.subscribe;

public class SubscribeInfo {
    public long uid;
    public String name;
    public String nickName;
}
