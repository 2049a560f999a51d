// Stand-in for the host's sniper event library: a class that binds its own events.
package com.yy.android.sniper.api.event;

public interface EventCompat {
    void onEventBind();

    void onEventUnBind();
}
