/*
 * Returns the app id for the current third-party login type.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.bizmodel.login.ThirdType;
import com.yymobile.core.auth.ThirdPartyKeys;

public class ThirdPartyAppIds {
  public static String getThirdPartyAppId() {
    // "0" is returned for any login type that is not matched below.
    String appId = "0";
    ThirdType thirdPartyLoginType = LoginUtil.getThirdPartyLoginType();
    if (thirdPartyLoginType.equals(ThirdType.SINA)) {
      // Sina's id comes from ThirdPartyKeys, while the other known types use fixed ids.
      appId = ThirdPartyKeys.getSinaAppKey();
    } else if (thirdPartyLoginType.equals(ThirdType.QQ)) {
      appId = "5190";
    } else if (thirdPartyLoginType.equals(ThirdType.WECHAT)) {
      appId = "5677";
    } else if (thirdPartyLoginType.equals(ThirdType.MI)) {
      appId = "5795";
    }
    return appId;
  }
}
