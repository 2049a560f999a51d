// Stand-in for the host's config centre logger: writes to android.util.Log.
package com.yymobile.core.config.model;

import android.util.Log;

import com.example.configcenter.Publess;

public class PublessLogger implements Publess.Logger {
    @Override
    public void log(String message) {
        Log.i("Publess", message);
    }
}
