// Stand-in for the host's Darts service registry: a service is ready once CoreManager3 holds it.
package com.yy.android.sniper.api.darts;

import com.yymobile.core.CoreManager3;

public class DartsApi {
    public static boolean queryDartsDone(Class<?> service) {
        return CoreManager3.getCore(service) != null;
    }

    /** Runs each module's factory, so its implementations land in CoreManager3's registry. */
    public static void init(DartsFactory... factories) {
        for (DartsFactory factory : factories) {
            factory.registerAll();
        }
    }
}
