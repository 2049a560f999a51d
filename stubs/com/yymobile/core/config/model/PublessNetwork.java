// Stand-in for the host's config centre network: no config server here, so every config is empty.
package com.yymobile.core.config.model;

import android.util.Log;

import com.example.configcenter.Publess;

import java.util.Collections;
import java.util.Map;

public class PublessNetwork implements Publess.Network {
    @Override
    public Map<String, String> fetch(String bssCode) {
        Log.i("PublessNetwork", "fetch " + bssCode + ": no data");
        return Collections.emptyMap();
    }
}
