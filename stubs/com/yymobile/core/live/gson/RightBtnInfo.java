// Stand-in for the host app's title-bar right button bean (parsed from a page's JSON with Gson).
package com.yymobile.core.live.gson;

public class RightBtnInfo {
    public static final String STYLE_TASK = "task";
    public static final String STYLE_TASK_DEFAULT = "taskDefault";

    public int icon;
    public int identifier;
    public int width;
    public String title;
    public String badge;
    public String img;
    public String style = "";
    public int rightBarItemImgStyle;
    public boolean changeColor;
    public boolean selectable;
    public boolean selected;
    public boolean enable = true;
    public boolean hidden;
}
