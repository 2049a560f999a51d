// Stand-in for the host's REST routing: a handler is an entry under its name and pattern.
package com.yy.mobile.ui.utils.rest.base;

public abstract class AbstractApiHandler extends AbstractApiEntry implements ApiHandler {
    @Override
    public String getApiName() {
        return getName();
    }

    @Override
    public String getPathPattern() {
        return getPattern();
    }
}
