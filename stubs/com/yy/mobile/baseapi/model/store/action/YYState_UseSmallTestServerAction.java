// Stand-in for the host's store action: use (or stop using) the small-video test server. YYStore
// keeps the choice in its state.
package com.yy.mobile.baseapi.model.store.action;

import com.yy.mobile.model.Action;

public class YYState_UseSmallTestServerAction implements Action<Boolean> {
    private final boolean useSmallTestServer;

    public YYState_UseSmallTestServerAction(boolean useSmallTestServer) {
        this.useSmallTestServer = useSmallTestServer;
    }

    public boolean getUseSmallTestServer() {
        return useSmallTestServer;
    }
}
