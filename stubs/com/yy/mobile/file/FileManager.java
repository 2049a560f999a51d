// Stand-in for the host's file manager: remembers the context it was started with.
package com.yy.mobile.file;

import android.util.Log;

public class FileManager {
    private static final FileManager INSTANCE = new FileManager();
    private android.content.Context context;

    public static FileManager getInstance() {
        return INSTANCE;
    }

    public void init(android.content.Context context) {
        this.context = context;
        Log.i("FileManager", "init");
    }

    public android.content.Context getContext() {
        return context;
    }

}
