// Stand-in for the host's share library: told how a share to a platform ended.
package com.yy.mobile.share;

public interface BasePlatformActionListener {
}
