// Stand-in for the host's core registry (second name of CoreManager3's registry).
package com.yymobile.core;

public class CoreManager2 {
    public static <T> T getCore(Class<T> type) {
        return CoreManager3.getCore(type);
    }

    public static final String CACHE_DIR = "cache";

    public static com.yymobile.core.basechannel.BaseChannelService getChannelLinkCore() {
        return CoreManager3.getCore(com.yymobile.core.basechannel.BaseChannelService.class);
    }

    public static com.yymobile.core.user.UserCore getUserCore() {
        return CoreManager3.getCore(com.yymobile.core.user.UserCore.class);
    }
}
