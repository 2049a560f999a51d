/*
 * Holds the key and the result string exactly as given, both final. A reader tells a removal from
 * a store only by looking at the result.
 */
package com.yy.mobile.plugin.main.events;

/**
 * A page stored (or, with an empty result, removed) a value on disk under a key.
 */
public class PersistWebDataEvent {
    private final String key;
    private final String result;

    public PersistWebDataEvent(String key, String result) {
        this.key = key;
        this.result = result;
    }

    public String getKey() {
        return key;
    }

    public String getResult() {
        return result;
    }
}
