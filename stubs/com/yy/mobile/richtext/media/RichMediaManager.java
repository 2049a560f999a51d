// Stand-in for the host's rich-text media: preloading is logged.
package com.yy.mobile.richtext.media;

import android.util.Log;

public class RichMediaManager {
    private static final RichMediaManager INSTANCE = new RichMediaManager();

    public static RichMediaManager getInstance() {
        return INSTANCE;
    }

    public void preloadMedia(String pageId, String subPageId) {
        Log.i("RichMediaManager", "preloadMedia " + pageId + "/" + subPageId);
    }
}
