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

    public <T> Observable<T> observe(Class<T> type, boolean... options) {
        return register(type, options);
    }

    public <T> Observable<T> subscribeEvent(Class<T> type, boolean... options) {
        return register(type, options);
    }

    public void post(Object event) {
        bus.onNext(event);
    }

    public void sendEvent(Object event) {
        post(event);
    }

    public <T> Observable<T> observeEvent(Class<T> type, boolean... options) {
        return register(type, options);
    }

    /** A separate bus (capacity and name are the host's tuning and are not needed here). */
    public static EventCenter create(int capacity, String name) {
        return new EventCenter();
    }

    /** Subscribes for a screen (the owner's lifecycle is the caller's to end: it disposes). */
    public <T> Observable<T> observeEvent(Class<T> type, android.content.Context owner) {
        return register(type);
    }

    public <T> Observable<T> observePluginEvent(Class<T> type, boolean... options) {
        return register(type, options);
    }

    /** The generated binders' name for observe. */
    public <T> Observable<T> addBinding(Class<T> type, boolean... options) {
        return observe(type, options);
    }

    /** A plug-in bus's subscription, as the generated binders ask for it. */
    public <T> Observable<T> observePlugin(Class<T> type, boolean... options) {
        return observe(type, options);
    }

    /** The sync form the JS handlers' binders use: delivered on the posting thread like observe. */
    public <T> Observable<T> observeSync(Class<T> type, boolean... options) {
        return observe(type, options);
    }

    public void postEvent(Object event) {
        post(event);
    }

    /** Subscribes for a fragment (the owner's lifecycle is the caller's to end: it disposes). */
    public <T> Observable<T> observe(Class<T> type, android.support.v4.app.Fragment owner) {
        return register(type);
    }

    /** The host's other name for the default bus. */
    public static EventCenter instance() {
        return DEFAULT;
    }

    /** Subscribes for an owner (the owner disposes what it gets). */
    public <T> Observable<T> bind(Class<T> type, Object owner) {
        return register(type);
    }
}
