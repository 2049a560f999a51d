/*
 * Starts the camera app to take one photo into a file it names, then finishes with that file's
 * path or a cancel. The target file is chosen in onCreate, saved across recreation in
 * onSaveInstanceState and checked in onActivityResult. This keeps the path given to the camera the
 * same as the one read back.
 */
package com.yy.mobile.ui.profile.takephoto;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yanzhenjie.permission.AndPermission;
import com.yy.mobile.util.log.Logger;

import java.io.File;

/**
 * Route /Media/TakePhoto: asks the system camera for one picture into a file of the cache folder
 * and returns its path under "take_pic_local_path_key" (the key the photo editor returns too).
 */
@Route(path = "/Media/TakePhoto")
public class PictureTakerActivity extends Activity {
    private static final String TAG = "PictureTakerActivity";
    public static final String KEY_PATH = "take_pic_local_path_key";
    private static final int REQUEST_CAMERA = 1;
    private File photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Prefers the external cache and falls back to the internal cache when that is
        // unavailable. A millisecond timestamp in the name keeps each shot's file distinct.
        photo = new File(getExternalCacheDir() != null ? getExternalCacheDir() : getCacheDir(),
                "pic_" + System.currentTimeMillis() + ".jpg");
        if (savedInstanceState != null) {
            // After recreation the camera was already started, so the saved path replaces the new
            // name and no second capture begins. If no path was saved, the new name is kept.
            photo = new File(savedInstanceState.getString(KEY_PATH, photo.getPath()));
            return;
        }
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Passing the file as the capture output makes the camera write the full image there
        // rather than return a small preview in the result.
        capture.putExtra(MediaStore.EXTRA_OUTPUT, AndPermission.getFileUri(this, photo));
        try {
            startActivityForResult(capture, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            // With no camera app, the caller gets a cancel instead of a crash.
            Logger.error(TAG, "no camera app: " + e);
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_PATH, photo.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Success needs the matching request, an OK result and a file that was actually written.
        // Anything else, including backing out of the camera, reports a cancel.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK && photo.exists()) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_PATH, photo.getAbsolutePath()));
        } else {
            setResult(RESULT_CANCELED);
        }
        // Finishes in every case, since this activity shows nothing of its own.
        finish();
    }
}
