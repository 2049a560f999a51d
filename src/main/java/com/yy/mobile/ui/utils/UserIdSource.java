/*
 * Contract for a source that exposes a user id and can test a given uid against it.
 */
package com.yy.mobile.ui.utils;

public interface UserIdSource {
  long getUserId();

  boolean checkUserId(long uid);
}
