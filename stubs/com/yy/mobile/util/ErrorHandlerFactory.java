// Stand-in for the host app's Rx error handlers: log the error under the caller's tag.
package com.yy.mobile.util;

import android.util.Log;

import io.reactivex.functions.Consumer;

public class ErrorHandlerFactory {
    public static Consumer<Throwable> createErrorConsumer(final String tag) {
        return new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                Log.e(tag, "error", throwable);
            }
        };
    }

    public static Consumer<Throwable> createErrorHandler(String tag) {
        return createErrorConsumer(tag);
    }

    public static Consumer<Throwable> errorConsumer(String tag) {
        return createErrorConsumer(tag);
    }

    public static Consumer<Throwable> create(String tag) {
        return createErrorConsumer(tag);
    }

    public static void safeDispose(io.reactivex.disposables.Disposable disposable) {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public static Consumer<Throwable> create(String tag, String what) {
        return createErrorConsumer(tag + "/" + what);
    }

    public static Consumer<Throwable> errorConsumer(String tag, String what) {
        return createErrorConsumer(tag + "/" + what);
    }
}
