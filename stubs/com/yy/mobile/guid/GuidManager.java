// Stand-in for the host's device guid: a random guid made on init.
package com.yy.mobile.guid;

import android.util.Log;

public class GuidManager {
    private static final GuidManager INSTANCE = new GuidManager();
    private String guid;

    public static GuidManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (guid == null) {
            guid = java.util.UUID.randomUUID().toString();
        }
    }

    public synchronized String getGuid() {
        return guid;
    }

}
