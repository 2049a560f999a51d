// Stand-in for the host's REST routing: an entry that keeps the request it is run for.
package com.yy.mobile.ui.utils.rest.base;

public abstract class AbstractApiEntry implements ApiEntry {
    private ApiRequest request;

    public ApiRequest getRequest() {
        return request;
    }

    @Override
    public void setRequest(ApiRequest request) {
        this.request = request;
    }
}
