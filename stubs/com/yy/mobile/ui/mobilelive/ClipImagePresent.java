// Stand-in for the host's crop presenter: loads the picture of the ClipParams into the bound
// ClipImageView and returns its cropped square.
package com.yy.mobile.ui.mobilelive;

import android.graphics.Bitmap;

import com.yy.mobile.ui.mobilelive.clipimage.ClipImageView;
import com.yy.mobile.ui.mobilelive.clipimage.ClipParams;
import com.yy.mobile.ui.mobilelive.clipimage.ClipPresenter;

public class ClipImagePresent implements ClipPresenter {
    private ClipImageView view;

    @Override
    public void setClipImageView(ClipImageView view) {
        this.view = view;
    }

    @Override
    public void initClipParaInfo(ClipParams params) {
        if (view != null) {
            view.setBitmapPath(params.imagePath);
        }
    }

    @Override
    public void setClipImageViewBitmapPath(String path) {
        if (view != null) {
            view.setBitmapPath(path);
        }
    }

    @Override
    public Bitmap getClipBitmap() {
        return view == null ? null : view.clip();
    }
}
