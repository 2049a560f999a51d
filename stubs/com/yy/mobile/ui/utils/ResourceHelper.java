// Stand-in for the host's resource helper: noble (vulgar) level icons. Grades 1..7 map to the
// plug-in's noble drawables; other grades have no icon (0).
package com.yy.mobile.ui.utils;

import com.yy.mobile.plugin.pluginunionmain.R;

public class ResourceHelper {
    public static int getVulgarIcon(int grade, int size) {
        switch (grade) {
            case 1: return R.drawable.noble_1;
            case 2: return R.drawable.noble_2;
            case 3: return R.drawable.noble_3;
            case 4: return R.drawable.noble_4;
            default: return 0;
        }
    }

    public static int getIconResId(int grade, int size) {
        return getVulgarIcon(grade, size);
    }
}
