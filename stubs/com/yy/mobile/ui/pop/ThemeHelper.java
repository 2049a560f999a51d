// Stand-in for the host's theme helper: the current theme id (0, the default theme).
package com.yy.mobile.ui.pop;

public class ThemeHelper {
    public static final ThemeHelper instance = new ThemeHelper();
    public int getThemeId() {
        return 0;
    }
}
