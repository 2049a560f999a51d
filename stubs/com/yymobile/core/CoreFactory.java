// Stand-in for the host's core factory (another name of CoreManager3's registry).
package com.yymobile.core;

public class CoreFactory {
    public static <T> T getCore(Class<T> type) {
        return CoreManager3.getCore(type);
    }
}
