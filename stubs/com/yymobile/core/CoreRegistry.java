// Stand-in for the host's core registry lookup (another name of CoreManager3's registry).
package com.yymobile.core;

public class CoreRegistry {
    public static <T> T findCore(Class<T> type) {
        return CoreManager3.getCore(type);
    }
}
