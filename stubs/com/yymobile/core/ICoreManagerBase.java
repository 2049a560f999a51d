// Stand-in for the host's core registry (another name of CoreManager3's registry).
package com.yymobile.core;

public class ICoreManagerBase {
    public static <T> T getCore(Class<T> type) {
        return CoreManager3.getCore(type);
    }

    public static com.yymobile.core.channel.ChannelCore getChannelLinkCore() {
        return CoreManager3.getChannelCore();
    }
}
