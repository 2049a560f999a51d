/*
 * Reports a statistics event under the current login uid, using the call that carries a value when
 * one is given and the plain call when the value is null.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.statistic.StatisticCore;

import java.io.Serializable;

public class StatReporter {
  public static void reportEvent(String actionCode, String eventName, Serializable value) {
    if (value != null)
      CoreManager3.getCore(StatisticCore.class).reportEventWithValue(LoginUtil.getUid(), actionCode, eventName, value);
    else
      CoreManager3.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), actionCode, eventName);
  }
}
