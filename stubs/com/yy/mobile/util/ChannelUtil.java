// Stand-in for the host app's channel helper (another name of ChannelUtils).
package com.yy.mobile.util;

import android.content.Context;

public class ChannelUtil {
    public static String getChannel(Context context) {
        return context == null ? "official" : ChannelUtils.getChannel(context);
    }
}
