// Stand-in for the host's REST routing: a list of API entries to register.
package com.yy.mobile.ui.utils.rest.base;

import java.util.List;

public interface ApiListProvider {
    List<ApiEntry> getEntries();
}
