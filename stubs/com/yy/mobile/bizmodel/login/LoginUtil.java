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

    // The host's login dialog: the stand-in logs the request (nothing signs in).
    public static void showLoginDialog(android.content.Context context) {
        android.util.Log.i("LoginUtil", "showLoginDialog from " + context + ": not logged in");
    }

    /** The signed-in account's record: none here (not logged in, or no account details). */
    public static Account getCurrentAccount() {
        return null;
    }
}
