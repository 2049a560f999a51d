// Stand-in for the host app's sign-in state: not logged in unless the host example or a test's
// own call sets a uid.
package com.yy.mobile.bizmodel.login;

public class LoginUtil {
    private static long uid;

    public static boolean isLogined() {
        return uid > 0;
    }

    public static long getUid() {
        return uid;
    }

    public static void setUid(long loggedInUid) {
        uid = loggedInUid;
    }

    /** The signed-in account's record: none here (not logged in, or no account details). */
    public static Account getCurrentAccount() {
        return null;
    }
}
