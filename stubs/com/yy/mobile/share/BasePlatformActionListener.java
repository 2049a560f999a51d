// Stand-in for the host app's share SDK listener: told how a share to a platform ended.
package com.yy.mobile.share;

public interface BasePlatformActionListener {
}
