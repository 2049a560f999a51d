// Stand-in for the host's REST routing: the handler form of an entry (name and pattern).
package com.yy.mobile.ui.utils.rest.base;

public interface ApiHandler extends ApiEntry {
    String getName();

    String getPattern();
}
