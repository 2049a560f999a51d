// Stand-in for the home plug-in's view helpers: the label text style (small white text).
package com.yy.mobile.plugin.homeapi.ui.home;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class HomeViewUtils {
    public static void applyLabelStyle(Context context, TextView view) {
        if (view != null) {
            view.setTextColor(Color.WHITE);
            view.setTextSize(11);
        }
    }
}
