// Stand-in for the host's AB test manager: no experiments are fetched, so no key has a value.
package com.yy.abtest;

import android.util.Log;

public class AbTestManager {
    private static final AbTestManager INSTANCE = new AbTestManager();

    public static AbTestManager getInstance() {
        return INSTANCE;
    }

    public String getValue(String key) {
        Log.i("AbTestManager", "getValue(" + key + "): no data");
        return null;
    }
}
