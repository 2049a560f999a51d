// Stand-in for the host's model store: a middleware sees each action before the state changes.
package com.yy.mobile.model;

public interface ModelMiddleware {
    void beforeDispatch(Object action);
}
