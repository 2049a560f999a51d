// Stand-in for the host's share SDK: what to share.
package com.yy.mobile.share;

import android.content.Context;
import android.graphics.Bitmap;

public class ShareRequest {
    public String title;
    public String titleUrl;
    public String text;
    public String imageUrl;
    public String url;
    public boolean showText;
    public Context context;
    public Bitmap imageData;
}
