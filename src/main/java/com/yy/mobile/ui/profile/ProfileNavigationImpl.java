/*
 * Implements ProfileNavigation by passing both photo calls straight to ActivityUtil, and is marked
 * with DartsRegister as the implementation of that interface.
 */
package com.yy.mobile.ui.profile;

import android.app.Activity;

import com.yy.android.sniper.annotation.sneak.DartsRegister;
import com.yy.mobile.ui.profile.uicore.ProfileNavigation;
import com.yy.mobile.util.ActivityUtil;

import java.util.ArrayList;

@DartsRegister(dependent = ProfileNavigation.class)
public class ProfileNavigationImpl implements ProfileNavigation {
    @Override
    public void showSelectedPhotos(Activity activity, int maxNume, int defNum, int type, ArrayList<String> images) {
        // Arguments go through unchanged; ActivityUtil decides what limits and counts mean.
        ActivityUtil.showSelectedPhotos(activity, maxNume, defNum, type, images);
    }

    @Override
    public void showPhotoPreview(Activity activity, int maxNum, int defNum, int type) {
        ActivityUtil.showPhotoPreview(activity, maxNum, defNum, type);
    }
}
