/*
 * An immutable carrier of who is broadcast and what: the three values are set in the constructor
 * and only read afterwards.
 */
package com.yy.mobile.plugin.main.events;

/** A page asks the live room to show a "chuan yun jian" broadcast of a user. */
public class ChuanYunJianBroadcastEvent {
    private final long uid;
    private final String nick;
    /**
     * Stored as given, with no length, empty or null check.
     */
    private final String content;

    public ChuanYunJianBroadcastEvent(long uid, String nick, String content) {
        this.uid = uid;
        this.nick = nick;
        this.content = content;
    }

    public long getUid() { return uid; }
    public String getNick() { return nick; }
    public String getContent() { return content; }
}
