// Stand-in for the host's config centre network: no config server here, so every config is empty
// unless a test sets what the server answers (serve).
package com.yymobile.core.config.model;

import android.util.Log;

import com.example.configcenter.Publess;

import java.util.Collections;
import java.util.Map;

public class PublessNetwork implements Publess.Network {
    @Override
    public Map<String, String> fetch(String bssCode) {
        Map<String, String> served = SERVED.get(bssCode);
        Log.i("PublessNetwork", "fetch " + bssCode + (served == null ? ": no data" : ": " + served));
        return served == null ? Collections.<String, String>emptyMap() : served;
    }

    private static final Map<String, Map<String, String>> SERVED = new java.util.concurrent.ConcurrentHashMap<>();

    /** Sets what the config server answers for a config (a test or the host example acts as the server). */
    public static void serve(String bssCode, Map<String, String> values) {
        SERVED.put(bssCode, values);
    }
}
