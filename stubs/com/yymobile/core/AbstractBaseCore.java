// Stand-in for the host's base of cores: event binding hooks and the entertainment-protocol send (the host's signal service: logged, not connected).
package com.yymobile.core;

import com.yymobile.core.ent.protos.ProtoMessage;

public abstract class AbstractBaseCore {
    public void onEventBind() {
    }

    public void onEventUnBind() {
    }

    public void sendEntRequest(ProtoMessage request) {
        CoreManager3.getProtocolService().send(request);
    }
}
