// Stand-in for the host app's activity helper: opens the take-photo route (/Media/TakePhoto) for a
// result, with the clip size and the already chosen photos as extras; the host's photo gallery
// screens are not here: selected photos open in /common/PhotoDisplayActivity, a preview takes a photo,
// and album/camera requests open the system image picker.
package com.yy.mobile.util;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.util.log.Logger;

import java.util.ArrayList;

public class ActivityUtil {
    private static final String TAG = "ActivityUtil";

    public static void takePhoto(Activity activity, int requestCode, int x, int y) {
        takePhotoWithList(activity, requestCode, x, y, null);
    }

    public static void takePhotoWithList(Activity activity, int requestCode, int x, int y, ArrayList<String> list) {
        Postcard postcard = ARouter.getInstance().build("/Media/TakePhoto")
                .withInt("clip_width", x)
                .withInt("clip_height", y);
        if (list != null) {
            postcard.getExtras().putStringArrayList("photo_list", list);
        }
        if (activity == null || !LogisticsCenter.completion(postcard)) {
            Logger.warn(TAG, "takePhoto: no activity or no route for /Media/TakePhoto");
            return;
        }
        Intent intent = new Intent(activity, postcard.getDestination());
        intent.putExtras(postcard.getExtras());
        activity.startActivityForResult(intent, requestCode);
    }

    /** The host's gallery is not here: the chosen photo (index defNum) opens in /common/PhotoDisplayActivity. */
    public static void showSelectedPhotos(Activity activity, int maxNum, int defNum, int type, ArrayList<String> images) {
        Logger.info(TAG, "showSelectedPhotos max=%d def=%d type=%d images=%s", maxNum, defNum, type, images);
        if (activity == null || images == null || images.isEmpty()) {
            return;
        }
        String url = images.get(Math.max(0, Math.min(defNum, images.size() - 1)));
        ARouter.getInstance().build("/common/PhotoDisplayActivity").withString("url", url).navigation(activity);
    }

    /** The host's preview picker is not here: a new photo is taken through /Media/TakePhoto (request code type). */
    public static void showPhotoPreview(Activity activity, int maxNum, int defNum, int type) {
        Logger.info(TAG, "showPhotoPreview max=%d def=%d type=%d", maxNum, defNum, type);
        takePhoto(activity, type, 0, 0);
    }

    // The host's album/camera picker is not here: the system's image picker opens for the result.
    public static void openAlbumOrCamera(Activity activity, String title, int requestCode, int type, int maxCount, ArrayList<String> selected) {
        openImagePicker(activity, requestCode, type, maxCount);
    }

    public static void openCameraOrAlbum(Activity activity, String title, int requestCode, int type, int maxCount, ArrayList<String> selected) {
        openImagePicker(activity, requestCode, type, maxCount);
    }

    public static void openYYAlbumOrCamera(Activity activity, int requestCode, int type, int maxCount) {
        openImagePicker(activity, requestCode, type, maxCount);
    }

    private static void openImagePicker(Activity activity, int requestCode, int type, int maxCount) {
        Logger.info(TAG, "open image picker request=%d type=%d max=%d", requestCode, type, maxCount);
        if (activity != null) {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxCount > 1);
            activity.startActivityForResult(intent, requestCode);
        }
    }
}
