// Stand-in for the host's image loader: shows the placeholder and logs the URL (no download).
package com.yy.mobile.ui.home.image;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

public class HomeImageLoader {
    public static void load(Context context, String url, ImageView view, int placeholder) {
        Log.i("HomeImageLoader", "load " + url);
        if (view != null) {
            view.setImageResource(placeholder);
        }
    }
}
