// Stand-in for the host's channel-source helper: the app's distribution channel (ChannelUtils).
package com.yy.mobile.util;

import android.content.Context;

public class ChannelSourceUtils {
    public static String getChannelSource(Context context) {
        return context == null ? "" : ChannelUtils.getChannel(context);
    }
}
