// Stand-in for the host app's event bus: delivers each posted event to the subscribers of its
// class, on the posting thread (the option flags of register are accepted and not needed here).
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class EventCenter {
    private static final EventCenter DEFAULT = new EventCenter();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static EventCenter getDefault() {
        return DEFAULT;
    }

    public static EventCenter getInstance() {
        return DEFAULT;
    }

    public <T> Observable<T> register(Class<T> type, boolean... options) {
        return bus.ofType(type);
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void sendEvent(Object event) {
        post(event);
    }

    /** A separate bus (capacity and name are the host's tuning and are not needed here). */
    public static EventCenter create(int capacity, String name) {
        return new EventCenter();
    }

    public <T> Observable<T> observe(Class<T> type) {
        return bus.ofType(type);
    }
}
