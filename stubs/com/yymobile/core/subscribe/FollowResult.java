// Stand-in for the host's follow result bean sent to pages: result 1 on success, 0 with an error.
package com.yymobile.core.subscribe;

public class FollowResult {
    public int result;
    public String error;
}
