package com.yy.mobile.ui.utils.rest;

import android.net.Uri;
import android.os.Looper;

import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.rest.base.AbstractApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;
import com.yy.mobile.ui.utils.rest.base.ApiRequest;
import com.yy.mobile.util.SafeDispatchHandler;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class LiveCenterApiList implements ApiListProvider {

    private static final String apiName = "LiveCenter";
    private static final String logTag = "LiveCenterApiList";
    private SafeDispatchHandler handler = new SafeDispatchHandler(Looper.getMainLooper());

    @Override
    public List<ApiEntry> getEntries() {

        List<ApiEntry> entries = new ArrayList<ApiEntry>();
        entries.add(liveCenterUrlRoute());
        return entries;

    }


    private ApiEntry liveCenterUrlRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return LiveCenterApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "Url/*";
            }

            @Override
            public void run() {
                final ApiRequest request = getRequest();
                request.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Android's getPathSegments already returns each segment decoded once, and
                        // Uri.decode decodes it again. A percent escape that must survive both
                        // passes therefore needs double encoding: %252F arrives here as %2F and
                        // becomes / after Uri.decode.
                        String uri = request.uri.getPathSegments().get(1);
                        // isEmpty covers an empty segment. A uri with fewer than two path segments
                        // instead fails earlier, at get(1).
                        if (!StringUtils.isEmpty(uri)) {
                            String decode = Uri.decode(uri);
                            AppNavigation.openWebPage(request.activity, decode);
                        } else {
                            Logger.warn(logTag, "alice, jumpNewWeb url is NULL");
                        }
                    }
                });
            }
        };
    }

}
