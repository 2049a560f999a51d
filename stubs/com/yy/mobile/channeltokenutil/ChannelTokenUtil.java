// Stand-in for the host app's channel-token helper: the host adds its channel token to channel
// URIs; with no channel token here, URIs pass unchanged.
package com.yy.mobile.channeltokenutil;

import android.net.Uri;

public class ChannelTokenUtil {
    public static Uri processUri(Uri uri) {
        return uri;
    }
}
