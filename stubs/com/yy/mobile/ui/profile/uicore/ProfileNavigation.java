// Stand-in for the host's profile navigation API (ui core interface): the plug-in registers its implementation through Darts.
package com.yy.mobile.ui.profile.uicore;

import android.app.Activity;

import java.util.ArrayList;

public interface ProfileNavigation {
    void showSelectedPhotos(Activity activity, int maxNum, int defNum, int type, ArrayList<String> images);

    void showPhotoPreview(Activity activity, int maxNum, int defNum, int type);
}
