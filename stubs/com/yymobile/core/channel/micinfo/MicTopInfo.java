// Stand-in for the host's mic info: the top mic user's name and logo.
package com.yymobile.core.channel.micinfo;

public class MicTopInfo {
    public String name;
    public String logo;
    public String nickName = "";
}
