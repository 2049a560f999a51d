// Stand-in for the host's share-platform listener: told how a share ended.
package com.yy.mobile.share;

public interface BasePlatformActionListener {
    void onComplete(BasePlatform platform, int action);

    void onError(BasePlatform platform, int action, Throwable t);

    void onCancel(BasePlatform platform, int action);
}
