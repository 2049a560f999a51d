/*
 * Supplies one AggregationPage route with the path pattern Game. When it runs, it hands the
 * request's full uri to ARouter and navigates from the request's activity, so ARouter's own route
 * table picks the destination rather than this class.
 */
package com.yy.mobile.ui.utils.rest;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.ui.utils.rest.base.AbstractApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;

import java.util.ArrayList;
import java.util.List;

public class AggregationApiList implements ApiListProvider {

    private static final String apiName = "AggregationPage";

    @Override
    public List<ApiEntry> getEntries() {
        final List<ApiEntry> entries = new ArrayList<>();

        entries.add(aggregationRoute());

        return entries;
    }


    private ApiEntry aggregationRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return AggregationApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "Game";
            }

            @Override
            public void run() {
                // The whole request uri goes to ARouter, not just the matched path, so any query
                // parameters travel with it.
                Postcard build = ARouter.getInstance().build(getRequest().uri);
                build.navigation(getRequest().activity);
            }
        };
    }


}
