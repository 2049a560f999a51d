// Stand-in for the host's Kinds (feature-kind injection) library: keeps the injector names a module hands in.
package com.duowan.mobile.main.kinds;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public class Kinds {
    private static final Set<String> NAMES = new LinkedHashSet<>();

    public static synchronized void init(String... injectNames) {
        NAMES.addAll(Arrays.asList(injectNames));
        android.util.Log.i("Kinds", "init " + NAMES);
    }

    public static synchronized Set<String> names() {
        return new LinkedHashSet<>(NAMES);
    }
}
