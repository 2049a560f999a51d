// Stand-in for the host app's context holder: the host sets appContext/context when it starts;
// the plug-in's start sets application.
package com.yy.mobile;

import android.app.Application;
import android.content.Context;

public class AppContextHolder {
    public static Application application;
    public static Context appContext;
    public static Context context;
}
