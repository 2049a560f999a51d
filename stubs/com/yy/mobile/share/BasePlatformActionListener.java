// Stand-in for the host's share SDK: told how a share on a platform ended.
package com.yy.mobile.share;

public interface BasePlatformActionListener {
    void onComplete(BasePlatform platform, int action);

    void onError(BasePlatform platform, int action, Throwable error);

    void onCancel(BasePlatform platform, int action);
}
