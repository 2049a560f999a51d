/*
 * Registers a single Hjb route whose pattern is BlueDiamondOrderDetail followed by two wildcard
 * segments.
 */
package com.yy.mobile.ui.utils.rest;

import com.yy.mobile.ui.utils.rest.base.AbstractApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;

import java.util.ArrayList;
import java.util.List;

public class BlueDiamondApiList implements ApiListProvider {

    private static final String apiName = "Hjb";

    @Override
    public List<ApiEntry> getEntries() {

        // A new list and a new entry object are built on every call, so a caller may keep or
        // change the returned list without affecting later calls.
        List<ApiEntry> entries = new ArrayList<>();
        entries.add(blueDiamondOrderDetailRoute());
        return entries;
    }

    private ApiEntry blueDiamondOrderDetailRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return BlueDiamondApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "BlueDiamondOrderDetail/*/*";
            }

            @Override
            public void run() {
            }
        };
    }


}
