// Stand-in for the host's share SDK: lets the caller adjust a share per platform (return true to
// stop the share).
package com.yy.mobile.share;

public abstract class BaseShareContentCustomizeCallback {
    public boolean onShare(BasePlatform platform, BasePlatform.ShareParams shareParams) {
        return false;
    }
}
