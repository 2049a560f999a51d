// Stand-in for the host's lazy logger: builds the message only when it is written (android.util.Log).
package com.yy.mobile.util.log;

import kotlin.jvm.functions.Function0;

public class LazyLogger {
    public static final LazyLogger instance = new LazyLogger();

    public void info(String tag, Function0<?> message) {
        android.util.Log.i(tag, String.valueOf(message.invoke()));
    }

    public void error(String tag, Function0<?> message) {
        android.util.Log.e(tag, String.valueOf(message.invoke()));
    }
}
