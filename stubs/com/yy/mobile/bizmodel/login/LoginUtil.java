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

    /** How many times the login dialog was asked for. */
    public static int loginDialogRequests;

    // The host's login dialog: the stand-in logs the request and counts it (nothing signs in).
    public static void showLoginDialog(android.content.Context context) {
        loginDialogRequests++;
        android.util.Log.i("LoginUtil", "showLoginDialog from " + context + ": not logged in");
    }

    /** The signed-in account's record: none here (not logged in, or no account details). */
    public static Account getCurrentAccount() {
        return null;
    }

    private static String unionToken = "";

    /** The partner app's access token of the signed-in user: nothing when not logged in. */
    public static io.reactivex.Observable<com.yy.mobile.bizmodel.accesstoken.AccessToken> getUnionToken() {
        if (!isLogined()) {
            return io.reactivex.Observable.empty();
        }
        return io.reactivex.Observable.just(new com.yy.mobile.bizmodel.accesstoken.AccessToken(unionToken));
    }

    public static void setUnionToken(String token) {
        unionToken = token == null ? "" : token;
    }

    /** The third-party account the user signed in with: none (not logged in). */
    public static ThirdType getThirdPartyLoginType() {
        return ThirdType.NONE;
    }

    // The host's logout: the stand-in forgets the uid (not logged in).
    public static void exitLogin() {
        android.util.Log.i("LoginUtil", "exitLogin uid=" + uid);
        uid = 0;
    }

    /** The partner app's open id of the signed-in user: "" when not logged in. */
    public static String getUnionOpenId() {
        return "";
    }
}
