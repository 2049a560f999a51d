/*
 * Fallback for routes ARouter cannot match. The lost postcard's URI is rebuilt with every non-null
 * extra appended as a query parameter. It is then dispatched by scheme: yymobile and yymelon go to
 * the in-app REST router, and http and https open a web page. Returning true tells ARouter the
 * jump was handled. False covers no URI, no scheme, an unknown scheme, or a REST URI the router
 * rejects.
 */
package com.yy.mobile.router.service;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.rest.RestRouter;
import com.yy.mobile.util.log.Logger;

import java.util.Set;

@Route(path = "/arouter/service/degrade")
public class GlobalDegradeService implements DegradeService {

    private static final String TAG = "GlobalDegradeService";

    @Override
    public boolean onLost(Context context, Postcard postcard) {
        Logger.info(TAG, "this uri jump is too cheap!!!");
        Uri gotoUri = postcard.getUri();
        if (!Logger.isLogLevelAboveVerbose()) {
            Logger.verbose(TAG, "shobal  gotouri=" + gotoUri);
        }
        if (gotoUri != null) {
            Uri.Builder builder = gotoUri.buildUpon();
            Bundle routerBundle = postcard.getExtras();
            Set<String> keySet = routerBundle.keySet();
            for (String key : keySet) {
                Object child = routerBundle.get(key);
                if (child != null) {
                    builder.appendQueryParameter(key, child.toString());
                }
            }

            gotoUri = builder.build();

            String schemaString;
            try {
                schemaString = gotoUri.getScheme();
                if (schemaString == null || schemaString.isEmpty()) {
                    return false;
                }
                switch (schemaString) {
                    case "yymobile":
                    case "yymelon":
                        // The context is cast to Activity, so this path requires that the lost
                        // route was started from an activity.
                        RestRouter.getInstance().handleUri((Activity) context, gotoUri.toString(), true);
                        return true;
                    case "http":
                    case "https":
                        AppNavigation.openWebPage((Activity) context, gotoUri.toString());
                        return true;
                    default:
                        Logger.error(TAG, "error uri!!!");
                        return false;
                }
            } catch (RestAPINotSupportException e) {
                return false;
            }
        }
        return false;
    }

    @Override
    public void init(Context context) {
    }
}
