// Stand-in for the host's screen helper: the host's photo gallery screens are not here, so it logs what it was asked.
package com.yy.mobile.util;

import android.app.Activity;
import android.util.Log;

import java.util.ArrayList;

public class ActivityUtil {
    private static final String TAG = "ActivityUtil";

    public static void showSelectedPhotos(Activity activity, int maxNum, int defNum, int type, ArrayList<String> images) {
        Log.i(TAG, "showSelectedPhotos max=" + maxNum + " def=" + defNum + " type=" + type + " images=" + images + ": no host gallery");
    }

    public static void showPhotoPreview(Activity activity, int maxNum, int defNum, int type) {
        Log.i(TAG, "showPhotoPreview max=" + maxNum + " def=" + defNum + " type=" + type + ": no host gallery");
    }
}
