// Stand-in for the host's own REST list of Nav routes (its screens are the host's): no entries here.
package com.yy.mobile.ui.utils.rest;

import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;

import java.util.ArrayList;
import java.util.List;

public class NavApiList implements ApiListProvider {
    @Override
    public List<ApiEntry> getEntries() {
        return new ArrayList<ApiEntry>();
    }
}
