// Stand-in for the host's developer FPS overlay: a view that logs where it was asked to show.
package com.yy.mobile.ui.widget.fps;

import android.content.Context;
import android.util.Log;
import android.view.View;

public class FpsView extends View {
    private static FpsView instance;

    private FpsView(Context context) {
        super(context);
    }

    public static synchronized FpsView instance(Context context, String key) {
        if (instance == null) {
            instance = new FpsView(context.getApplicationContext());
        }
        return instance;
    }

    public void addToStage(int gravity, int x, int y, int size) {
        Log.i("FpsView", "addToStage " + gravity + " " + x + " " + y + " " + size);
    }

    public void removeFormStage() {
        Log.i("FpsView", "removeFormStage");
    }
}
