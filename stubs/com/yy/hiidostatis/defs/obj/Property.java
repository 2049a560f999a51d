// Stand-in for the host's statistics SDK: the key/values of one statistics event.
package com.yy.hiidostatis.defs.obj;

import java.util.LinkedHashMap;
import java.util.Map;

public class Property {
    private final Map<String, String> values = new LinkedHashMap<>();

    public void putString(String key, String value) {
        values.put(key, value);
    }

    @Override
    public String toString() {
        return values.toString();
    }

    /** The key/values put so far. */
    public Map<String, String> getValues() {
        return values;
    }
}
