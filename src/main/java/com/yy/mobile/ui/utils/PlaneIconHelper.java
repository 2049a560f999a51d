/*
 * Maps plane indexes to bundled icons and loads a remote plane icon into an image view, showing a
 * default background until the image arrives.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.image.RecycleImageView;
import com.yy.mobile.imageloader.ImageLoader;
import com.yy.mobile.plugin.pluginunionmain.R;

public class PlaneIconHelper {

  /**
   * Indexes 1 to 9 map to icons 01 to 09; any other value returns 0, which is not a valid resource
   * id.
   */
  public static int getPlaneIconRes(int index) {
    switch (index) {
    case 1:
      return R.drawable.feiji_icon01_32;
    case 2:
      return R.drawable.feiji_icon02_32;
    case 3:
      return R.drawable.feiji_icon03_32;
    case 4:
      return R.drawable.feiji_icon04_32;
    case 5:
      return R.drawable.feiji_icon05_32;
    case 6:
      return R.drawable.feiji_icon06_32;
    case 7:
      return R.drawable.feiji_icon07_32;
    case 8:
      return R.drawable.feiji_icon08_32;
    case 9:
      return R.drawable.feiji_icon09_32;
    default:
      return 0;
    }
  }

  public static void bindPlaneIcon(final RecycleImageView view, String iconUrl, final int defaultRes) {
    if (view == null) {
      return;
    }
    // The default is shown right away so the view is not blank while the image loads.
    view.setBackgroundResource(defaultRes);
    ImageLoader.loadImage(view, iconUrl, -1, -1, new ImageLoader.ImageLoadCallback() {
      @Override
      public final void onLoadFailed(Exception e) {
        //加载图片失败走此回调
        if (view != null) {
          // On failure the default background is put back.
          view.setBackgroundResource(defaultRes);
        }
      }

      @Override
      public final void onLoadSuccess(Object resource) {
        //加载图片成功走此回调
        if (view != null) {
          // On success the default background is cleared so it no longer shows behind the loaded
          // image.
          view.setBackgroundDrawable(null);
        }
      }
    });
  }
}
