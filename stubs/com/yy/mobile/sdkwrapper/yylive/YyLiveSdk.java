// Stand-in for the host's live media SDK wrapper: its event handler only keeps the bus the SDK
// would post its channel events to (no SDK runs here).
package com.yy.mobile.sdkwrapper.yylive;

import com.yy.mobile.EventCenter;
import com.yy.mobile.util.log.Logger;

public class YyLiveSdk {
    public static final YyLiveSdk INSTANCE = new YyLiveSdk();
    private final EventHandler eventHandler = new EventHandler();

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public static class EventHandler {
        private EventCenter bus;

        public void initEventHandler(EventCenter bus) {
            Logger.info("YyLiveSdk", "initEventHandler");
            this.bus = bus;
        }

        public EventCenter getBus() {
            return bus;
        }

        public void release() {
            Logger.info("YyLiveSdk", "release event handler");
            bus = null;
        }
    }
}
