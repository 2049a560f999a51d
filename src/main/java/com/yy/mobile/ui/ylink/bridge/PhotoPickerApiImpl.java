/*
 * Forwards photo-capture requests to ActivityUtil. The overload that takes a list uses the
 * list-aware variant, and the other arguments pass through in order.
 */
package com.yy.mobile.ui.ylink.bridge;

import android.app.Activity;

import com.yy.mobile.util.ActivityUtil;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;

import java.util.ArrayList;

public class PhotoPickerApiImpl extends PhotoPickerApi {
    @Override
    public void takePhoto(Activity context, int resultCode, int x, int y) {
        ActivityUtil.takePhoto(context, resultCode, x, y);
    }

    @Override
    public void takePhoto(Activity context, int resultCode, int x, int y, ArrayList<String> list) {
        ActivityUtil.takePhotoWithList(context, resultCode, x, y, list);
    }
}
