// Stand-in for the host's immersive status bar helper: lays the content below a transparent
// status bar.
package com.yy.immersion;

import android.app.Activity;
import android.view.View;

public class ImmersionHelper {
    public static void applyStatusBar(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }
}
