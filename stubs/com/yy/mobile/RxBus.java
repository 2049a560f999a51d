// Stand-in for the host app's Rx bus: delivers each posted event to the subscribers of its class.
package com.yy.mobile;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class RxBus {
    private static final RxBus DEFAULT = new RxBus();
    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public <T> Observable<T> register(Class<T> type) {
        return bus.ofType(type);
    }

    public void post(Object event) {
        bus.onNext(event);
    }
}
