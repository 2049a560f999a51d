// Stand-in for the host app's image loader: fetches images over HTTP on a background thread (the
// system property "plugin.http.base" redirects them like the HTTP stand-in), shows them on the
// main thread, and keeps a memory cache by URL.
package com.yy.mobile.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.util.taskexecutor.TaskExecutors;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every URL load runs on the TaskExecutors executor: it opens an HttpURLConnection to
 * HttpClient.target(url) with 10-second connect and read timeouts and decodes the stream. It then
 * posts the bitmap, or the caught exception, to the main looper, where the listener runs. The
 * cache is filled only by putCachedDrawable, and no load reads or writes it. ImageOptions, the
 * size arguments and the context are ignored. A failed displayImage leaves the view with whatever
 * the placeholder step set, and a stream that does not decode counts as a failure.
 */
public class ImageLoader {
    private static final Map<String, BitmapDrawable> CACHE = new ConcurrentHashMap<>();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public interface BitmapLoadListener {
        void onLoadFailed(Exception e);

        void onLoadSuccess(Bitmap bitmap);
    }

    public static BitmapDrawable getCachedDrawable(String url, ImageOptions options) {
        return url == null ? null : CACHE.get(url);
    }

    public static void putCachedDrawable(String url, BitmapDrawable drawable, ImageOptions options) {
        if (url != null && drawable != null) {
            CACHE.put(url, drawable);
        }
    }

    public static void loadImage(ImageView view, String url) {
        displayImage(url, view, ImageOptions.defaultOptions(), 0);
    }

    public static void displayImage(String url, final ImageView view, ImageOptions options, int placeholder) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        loadBitmap(view.getContext(), url, new BitmapLoadListener() {
            @Override
            public void onLoadFailed(Exception e) {
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                view.setImageBitmap(bitmap);
            }
        });
    }

    public static void loadBitmap(Context context, final String url, final BitmapLoadListener listener) {
        TaskExecutors.ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(com.yy.mobile.http.HttpClient.target(url)).openConnection();
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    final Bitmap bitmap;
                    try (InputStream in = connection.getInputStream()) {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        connection.disconnect();
                    }
                    if (bitmap == null) {
                        throw new IllegalStateException("not an image: " + url);
                    }
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadSuccess(bitmap);
                        }
                    });
                } catch (final Exception e) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onLoadFailed(e);
                        }
                    });
                }
            }
        });
    }

    public interface ImageLoadCallback {
        void onLoadFailed(Exception e);

        void onLoadSuccess(Object resource);
    }

    /** Loads url into the view (an ImageView gets the bitmap) and tells the callback; width/height -1 keep the size. */
    public static void loadImage(final android.view.View view, String url, int width, int height,
                                 final ImageLoadCallback callback) {
        loadBitmap(view.getContext(), url, new BitmapLoadListener() {
            @Override
            public void onLoadFailed(Exception e) {
                if (callback != null) callback.onLoadFailed(e);
            }

            @Override
            public void onLoadSuccess(Bitmap bitmap) {
                if (view instanceof ImageView) ((ImageView) view).setImageBitmap(bitmap);
                if (callback != null) callback.onLoadSuccess(bitmap);
            }
        });
    }

    /** Shows a drawable of the app's resources (nothing for 0). */
    public static void display(int resId, ImageView view, ImageOptions options) {
        if (view != null && resId != 0) {
            view.setImageResource(resId);
        }
    }

    public static void displayImage(ImageView view, String url, int placeholder) {
        displayImage(url, view, ImageOptions.defaultOptions(), placeholder);
    }

    public static void loadDrawable(int resId, ImageView view, ImageOptions options) {
        display(resId, view, options);
    }

    /** Shows a drawable of the app's resources (nothing for 0). */
    public static void displayImage(int resId, ImageView view, ImageOptions options) {
        display(resId, view, options);
    }
}
