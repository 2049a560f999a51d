// Stand-in for the host's base of cores that listen to the event bus: CoreManager2.registerClient
// calls onEventBind, unregisterClient onEventUnBind; subclasses bind their event binders there.
package com.yymobile.core;

public abstract class AbstractBaseCore {
    public void onEventBind() {
    }

    public void onEventUnBind() {
    }
}
