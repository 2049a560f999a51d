// Stand-in for the host's theme helper: the current theme id (0, the default theme).
package com.yy.mobile.ui.pop;

public class ThemeHelper {
    public static final ThemeHelper instance = new ThemeHelper();
    private int themeId;

    public int getThemeId() {
        return themeId;
    }

    public void setThemeId(int themeId) {
        this.themeId = themeId;
    }
}
