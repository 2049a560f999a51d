/*
 * Keeps a process-wide, thread-safe set of method names: subscribe and unsubscribe edit it,
 * isSubscribed answers membership, and all three treat null as absent.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Names of "data" methods that the page hosting a web view answers itself: DataModule hands such a
 * call to its H5BridgeCallback.invokeModuleMethod instead of its own handlers.
 */
public final class H5SubscribeMethods {
    /**
     * The set is backed by a ConcurrentHashMap, which rejects null keys, so each method checks for
     * null before touching it; adding a name twice is harmless.
     */
    private static final Set<String> METHODS = Collections.newSetFromMap(new ConcurrentHashMap<String, Boolean>());

    private H5SubscribeMethods() {
    }

    public static boolean isSubscribed(String methodName) {
        return methodName != null && METHODS.contains(methodName);
    }

    public static void subscribe(String methodName) {
        if (methodName != null) {
            METHODS.add(methodName);
        }
    }

    public static void unsubscribe(String methodName) {
        if (methodName != null) {
            METHODS.remove(methodName);
        }
    }
}
