// Stand-in for the host app's file locator: a folder under the app's files directory.
package com.yy.mobile.http;

import android.content.Context;

import com.yy.mobile.config.AppEnvironment;

import java.io.File;

public class FileLocator {
    /** The folder (created if missing) for a relative path; without a context, the app context's. */
    public static File getPath(Context context, String relativePath) {
        Context ctx = context != null ? context : AppEnvironment.getInstance().getAppContext();
        if (ctx == null) {
            return null;
        }
        File dir = new File(ctx.getFilesDir(), relativePath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
