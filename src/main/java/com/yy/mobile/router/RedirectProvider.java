/*
 * Handles the /Entrance/Redirect route by asking a server where to go next. The incoming URI's
 * query string is sent to the redirect endpoint along with device request parameters, and the JSON
 * reply is parsed into a CmdResponse. If the reply has a cmd string, that string is routed through
 * ARouter from an available activity. A statistic event with the response code is sent after every
 * parsed reply, whether or not navigation happened.
 */
package com.yy.mobile.router;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.BusinessService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.http.HttpClient;
import com.yy.mobile.http.HttpErrorListener;
import com.yy.mobile.http.HttpRequestable;
import com.yy.mobile.http.HttpResponseListener;
import com.yy.mobile.http.RequestError;
import com.yy.mobile.router.info.CmdResponse;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.HttpServiceIds;
import com.yymobile.core.statistic.StatisticCore;
import com.yymobile.core.utils.DeviceInfo;

@Route(path = "/Entrance/Redirect")
public class RedirectProvider implements BusinessService {

    static String TAG = "EntranceRedirectProvider";

    @Override
    public void init(Context context) {
    }

    @Override
    public void run(Uri uri, @Nullable final Context context, Bundle bundle) {

        // Device parameters go in the request header set. The routed URI's query is passed on
        // unchanged, so a route like /Entrance/Redirect?a=1 requests ENTRANCE_REDIRECT_URL?a=1.
        HttpRequestable header = DeviceInfo.getRequestParams();
        String url = HttpServiceIds.ENTRANCE_REDIRECT_URL + "?" + uri.getQuery();
        Logger.info(TAG, "url = " + url);
        HttpClient.getInstance().submitStringRequest(url, header, new HttpResponseListener<String>() {
            @Override
            public void onResponse(String s) {
                // Gson returns null for an empty body. That case is logged and ends handling, and
                // no statistic is sent.
                CmdResponse res = new Gson().fromJson(s, CmdResponse.class);
                if (res == null) {
                    Logger.error(TAG, "[RedirectRouteFromNet].[Failure].[EmptyResponse]");
                    return;
                }
                String cmd = res.getCmd();
                // An empty or missing cmd skips navigation but still reaches the log and the
                // statistic below.
                if (!StringUtils.isNullOrEmpty(cmd)) {
                    Activity activity;
                    // Navigation needs an activity: the caller's context is used when it is one,
                    // otherwise the current global activity. If neither exists, the cmd is dropped
                    // without navigating.
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                    } else {
                        activity = GlobalActivityManager.INSTANCE.getCurrentActivity();
                    }

                    if (activity != null) {
                        Uri uri = Uri.parse(cmd);
                        ARouter.getInstance()
                                .build(uri)
                                .navigation(activity);
                    }
                }
                Logger.info(TAG, "res.getCmd():" + res.getCmd());

                Property pro = new Property();
                pro.putString("key1", String.valueOf(res.getCode()));
                CoreManager2.getCore(StatisticCore.class).sendEventStatistic("51201", "0009", pro);
            }
        }, new HttpErrorListener() {
            @Override
            public void onError(RequestError error) {
                Logger.error(TAG, "[RedirectRouteFromNet].[Failure].[Error]" + error);
            }
        });
    }
}
