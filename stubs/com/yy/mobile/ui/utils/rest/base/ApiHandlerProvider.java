// Stand-in for the host's REST routing: a list given as handlers, registered as its entries.
package com.yy.mobile.ui.utils.rest.base;

import java.util.ArrayList;
import java.util.List;

public interface ApiHandlerProvider extends ApiListProvider {
    List<ApiHandler> getHandlers();

    @Override
    default List<ApiEntry> getEntries() {
        return new ArrayList<ApiEntry>(getHandlers());
    }
}
