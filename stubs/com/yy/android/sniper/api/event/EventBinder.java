// Stand-in for the host's sniper event library: binds a target's @BusEvent methods to the buses.
package com.yy.android.sniper.api.event;

public interface EventBinder<T> {
    void bindEvent(T target);

    void unBindEvent();
}
