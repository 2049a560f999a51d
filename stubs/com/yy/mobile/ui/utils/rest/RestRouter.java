// Stand-in for the host's REST router: runs the registered entry (ApiListRegistry core) that a
// yymobile://<api>/<path> URI names, on the calling thread.
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;

import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListRegistry;
import com.yy.mobile.ui.utils.rest.base.ApiRequest;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager3;

public class RestRouter {
    private static final String TAG = "RestRouter";
    private static final RestRouter INSTANCE = new RestRouter();

    public static RestRouter getInstance() {
        return INSTANCE;
    }

    /**
     * Returns whether an entry ran; an unknown URI throws when throwIfNotSupported is set.
     */
    public boolean handleUri(Activity activity, String uriString, boolean throwIfNotSupported)
            throws RestAPINotSupportException {
        ApiListRegistry registry = CoreManager3.getCore(ApiListRegistry.class);
        Uri uri = uriString == null ? null : Uri.parse(uriString);
        ApiEntry entry = registry == null || uri == null ? null : registry.find(uri);
        if (entry == null) {
            Logger.warn(TAG, "no API for %s", uriString);
            if (throwIfNotSupported) {
                throw new RestAPINotSupportException(uriString);
            }
            return false;
        }
        Logger.info(TAG, "%s -> %s/%s", uriString, entry.getApiName(), entry.getPathPattern());
        entry.setRequest(new ApiRequest(activity, uri));
        entry.run();
        return true;
    }

    // The host's other entry forms: a path or URI runs its entry; a parameter object is logged with it.
    public void openPath(Activity activity, String path) {
        openUri(activity, path == null ? null : Uri.parse(path));
    }

    public void openUri(Activity activity, Uri uri) {
        try {
            handleUri(activity, uri == null ? null : uri.toString(), false);
        } catch (RestAPINotSupportException e) {
            Logger.warn(TAG, "not supported: %s", uri);
        }
    }

    public void openPathWithParam(Activity activity, String path, Object param) {
        Logger.info(TAG, "%s with %s", path, param);
        openPath(activity, path);
    }

    public void openUriWithParam(Activity activity, Uri uri, Object param) {
        Logger.info(TAG, "%s with %s", uri, param);
        openUri(activity, uri);
    }
}
