// Stand-in for the host's avatar loader: shows the default portrait, then the avatar URL if there is one.
package com.yy.mobile.ui.home;

import android.widget.ImageView;

import com.yy.mobile.image.ImageOptions;
import com.yy.mobile.imageloader.ImageLoader;

public class FaceLoader {
    public static void load(String url, int index, FaceHelperFactory.FaceType type, ImageView view,
                            ImageOptions options, int defaultRes) {
        if (view == null) {
            return;
        }
        if (url == null || url.isEmpty()) {
            view.setImageResource(defaultRes);
        } else {
            ImageLoader.displayImage(url, view, options, defaultRes);
        }
    }

    public static void loadFace(String url, int index, FaceHelperFactory.FaceType type, ImageView view,
                                ImageOptions options, int defaultRes) {
        load(url, index, type, view, options, defaultRes);
    }
}
