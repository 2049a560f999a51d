// Stand-in for the host's login result sent to a page: 1 succeeded, 2 failed, 3 cancelled.
package com.yymobile.core.sharpgirl.entity;

public class LoginResult {
    public int result;
}
