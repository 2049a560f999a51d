// Stand-in for the host live plug-in's task area view (star tasks): logs what it is asked; shows nothing.
package com.yy.mobile.ui.startask;

import android.content.Context;
import android.view.ViewGroup;

import com.yy.mobile.util.log.Logger;

public class TaskView {
    private static final String TAG = "TaskView";
    public ViewGroup container;
    public String lastCommand;

    public void attach(Context context, ViewGroup container, Object extra) {
        this.container = container;
        Logger.info(TAG, "attach to %s", container);
    }

    public void onPause() {
        Logger.info(TAG, "onPause");
    }

    public void onResume() {
        Logger.info(TAG, "onResume");
    }

    public void onDestroy() {
        Logger.info(TAG, "onDestroy");
    }

    public void onTaskCommand(String result) {
        lastCommand = result;
        Logger.info(TAG, "onTaskCommand %s", result);
    }
}
