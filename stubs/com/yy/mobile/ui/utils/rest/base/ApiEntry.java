// Stand-in for the host's REST routing: an API entry, reached by its API name (the URI's host) and
// its path pattern ("*" stands for one path segment), run with the request set just before.
package com.yy.mobile.ui.utils.rest.base;

public interface ApiEntry extends Runnable {
    String getApiName();

    String getPathPattern();

    void setRequest(ApiRequest request);
}
