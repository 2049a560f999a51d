// Stand-in for the immersion bar library's notch helper: whether the view's window has a display cutout.
package com.gyf.immersionbar;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

public class NotchUtils {
    public static boolean hasNotchScreen(View view) {
        // Below Android P this stub always gives false, while ImmersionBar also asks the vendor
        // notch APIs.
        if (view == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return false;
        }
        WindowInsets insets = view.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
