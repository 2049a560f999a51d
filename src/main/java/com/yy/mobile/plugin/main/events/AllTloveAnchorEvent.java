/*
 * An immutable carrier: the constructor stores its four arguments and the getters return them
 * unchanged. Neither map is copied, so changes the sender makes to them later show through the
 * getters.
 */
package com.yy.mobile.plugin.main.events;

import com.yy.mobile.yyprotocol.core.Uint32;
import java.util.Map;

/**
 * Answer to the query of all anchors the user supports: result, the user, anchor to state and extra info (type, anchorid).
 */
public class AllTloveAnchorEvent {
    private final Uint32 result;
    private final long uid;
    /**
     * Anchor to state, both as Uint32; a reader holding this map sees the same entries as the
     * sender.
     */
    private final Map<Uint32, Uint32> anchorList;
    private final Map<String, String> extendInfo;

    public AllTloveAnchorEvent(Uint32 result, long uid, Map<Uint32, Uint32> anchorList, Map<String, String> extendInfo) {
        this.result = result;
        this.uid = uid;
        this.anchorList = anchorList;
        this.extendInfo = extendInfo;
    }

    public Uint32 getResult() {
        return result;
    }

    public long getUid() {
        return uid;
    }

    public Map<Uint32, Uint32> getAnchorList() {
        return anchorList;
    }

    public Map<String, String> getExtendInfo() {
        return extendInfo;
    }
}
