// Stand-in for the host's model store: logs each action.
package com.yy.mobile.model.middleware;

import android.util.Log;

import com.yy.mobile.model.ModelMiddleware;

public class ModelLoggerMiddleware implements ModelMiddleware {
    @Override
    public void beforeDispatch(Object action) {
        Log.i("ModelStore", "dispatch " + action);
    }
}
