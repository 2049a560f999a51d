// Stand-in for the host's REST routing: one yymobile://<api>/<path> request with the activity it came from.
package com.yy.mobile.ui.utils.rest.base;

import android.app.Activity;
import android.net.Uri;

public class ApiRequest {
    public final Activity activity;
    public final Uri uri;

    public ApiRequest(Activity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }
}
