/*
 * Registers two Discovery routes, Tab and Lanuch, as fresh entries on each getEntries call. The
 * Tab entry posts a Runnable to the request activity's UI thread. The Lanuch entry writes a debug
 * line only when debug logging is enabled and then fetches the request. Neither entry reads the
 * uri.
 */
package com.yy.mobile.ui.utils.rest;

import com.yy.mobile.ui.utils.rest.base.AbstractApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryApiList implements ApiListProvider {

    private static final String apiName = "Discovery";

    @Override
    public List<ApiEntry> getEntries() {
        List<ApiEntry> entries = new ArrayList<ApiEntry>();
        entries.add(discoveryTabRoute());
        entries.add(discoveryLaunchRoute());
        return entries;
    }

    public ApiEntry discoveryTabRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return DiscoveryApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "Tab";
            }

            @Override
            public void run() {
                // Requires a non-null activity on the request; the posted Runnable then runs on
                // that activity's UI thread.
                getRequest().activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });

            }
        };
    }

    public ApiEntry discoveryLaunchRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return DiscoveryApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                // The literal is registered as spelled, Lanuch, so uris must use that spelling to
                // reach this entry.
                return "Lanuch";
            }

            @Override
            public void run() {
                if (Logger.isDebugEnabled()) {
                    Logger.debug("MsgManager", "启动挖矿嗲吗");
                }
                getRequest();
            }
        };
    }

}
