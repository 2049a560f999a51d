// Stand-in for the host's crop presenter interface: binds a ClipImageView, loads a picture into it
// and gives back the cropped bitmap.
package com.yy.mobile.ui.mobilelive.clipimage;

import android.graphics.Bitmap;

public interface ClipPresenter {
    void setClipImageView(ClipImageView view);

    void initClipParaInfo(ClipParams params);

    void setClipImageViewBitmapPath(String path);

    Bitmap getClipBitmap();
}
