/*
 * Builds its only view in code: one full-screen ImageView that scales the picture to fit and fills
 * the rest with black. Tapping it finishes the activity.
 */
package com.yy.mobile.ui.common;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.arouter.facade.annotation.Route;

/**
 * Route /common/PhotoDisplayActivity: shows one local picture (extra "url": a file path or a
 * file/content URI) over a black background; a tap closes it.
 */
@Route(path = "/common/PhotoDisplayActivity")
public class PhotoDisplayActivity extends Activity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView image = new ImageView(this);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String url = getIntent().getStringExtra(EXTRA_URL);
        // A null or empty extra skips loading, leaving a black screen that still closes on tap.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            image.setImageURI(uri.getScheme() == null ? Uri.fromFile(new java.io.File(url)) : uri);
        }
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setContentView(image);
    }
}
