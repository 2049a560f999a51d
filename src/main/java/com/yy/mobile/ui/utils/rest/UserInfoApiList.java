/*
 * Turns three URI routes into screens that show a user's info card or profile page. getEntries
 * hands out one entry per route, and each entry's run parses the uid, and where present the user
 * type, from the request URI's path segments, then switches to the request activity's UI thread
 * before navigating. The single-uid route does not know the user type, so it registers a
 * ProfileListener, asks EntProfileCore for the profile and navigates only when a matching
 * ProfileEvent arrives. The main-looper handler is shared by all such requests to schedule a
 * 5-second timeout that unregisters the listener if no profile arrives.
 */
package com.yy.mobile.ui.utils.rest;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ProfileEvent;
import com.yy.mobile.ui.anchorInfoCard.uicore.AnchorInfoCardCore;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.rest.base.AbstractApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiEntry;
import com.yy.mobile.ui.utils.rest.base.ApiListProvider;
import com.yy.mobile.ui.utils.rest.base.ApiRequest;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.profile.EntProfileCore;
import com.yymobile.core.profile.EntUserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoApiList implements EventCompat, ApiListProvider {


    private static final String apiName = "UserInfo";

    /**
     * Bound to the main looper, so each timeout runs on the UI thread whatever thread calls run.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    Runnable timeoutRunnable;

    @Override
    public List<ApiEntry> getEntries() {

        // A new list of new entry objects is built on every call, so callers never share entry
        // state.
        List<ApiEntry> entries = new ArrayList<ApiEntry>();
        entries.add(userInfoPageWithTypeRoute());
        entries.add(userInfoPageRoute());
        entries.add(userInfoCardRoute());

        return entries;

    }

    /**
     * Route Live/UserInfoCard/*&#47;*&#47;*: shows the info card for the uid and user type in the path.
     */
    public ApiEntry userInfoCardRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return UserInfoApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "Live/UserInfoCard/*/*/*";
            }

            @Override
            public void run() {

                final ApiRequest apiRequest = getRequest();
                final Activity context = apiRequest.activity;
                Uri uri = apiRequest.uri;
                // Segments 2 and 3 are read as uid and user type; a URI with fewer segments makes
                // get throw IndexOutOfBoundsException before anything is shown.
                String uidStr = uri.getPathSegments().get(2);
                long uid = StringUtils2.parseLong(uidStr);
                String userTypeStr = uri.getPathSegments().get(3);
                final int userType = StringUtils2.parseInt(userTypeStr);
                Logger.info(apiName, "user info " + uid + "," + userType);
                // This check comes after parsing and logging, so the values are still logged for a
                // request with no activity; without an activity there is no UI thread to post to
                // and no fragment manager.
                if (context == null) {
                    Logger.warn(apiName, " context is null");
                    return;
                }
                final long parsedUid = uid;
                final int parsedUserType = userType;
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The card needs a support fragment manager, so any other Activity type is
                        // silently ignored.
                        if (context != null && context instanceof FragmentActivity) {
                            FragmentActivity mActivity = (FragmentActivity) context;
                            // A uid of 0 is treated as no user and only logged.
                            if (parsedUid != 0) {
                                // Type 1 opens the card through showInfoCard and any other type
                                // through showInfoCardDialog; for example, uid 123 with type 1
                                // calls showInfoCard(fm, 123, false), and type 2 calls
                                // showInfoCardDialog instead.
                                if (parsedUserType == 1) {
                                    CoreManager3.getCore(AnchorInfoCardCore.class).showInfoCard(mActivity.getSupportFragmentManager(), parsedUid, false);
                                } else {
                                    CoreManager3.getCore(AnchorInfoCardCore.class).showInfoCardDialog(mActivity.getSupportFragmentManager(), parsedUid, false);
                                }
                            } else {
                                Logger.info(apiName, "your uid is 0");
                            }

                        }
                    }
                });
            }
        };
    }

    /**
     * Route UserInfoPage/uid/userType: opens the user's page, or the own home page
     * (or the login dialog) when the uid is 0.
     */
    public ApiEntry userInfoPageWithTypeRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return UserInfoApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "UserInfoPage/*/*";
            }

            @Override
            public void run() {
                final ApiRequest apiRequest = getRequest();
                Uri uri = apiRequest.uri;
                // Segment 1 holds the uid and segment 2 the user type.
                String uidStr = uri.getPathSegments().get(1);
                long uid = StringUtils2.parseLong(uidStr);
                String userTypeStr = uri.getPathSegments().get(2);
                int userType = StringUtils2.parseInt(userTypeStr);

                final long parsedUid = uid;
                final int parsedUserType = userType;
                final Activity requestActivity = apiRequest.activity;
                apiRequest.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A uid of 0 means the current user: a logged-in user goes to the
                        // "/Me/Home" main tab and anyone else gets the login dialog.
                        if (parsedUid == 0) {
                            if (LoginUtil.isLogined()) {
                                AppNavigation.toMainTab(requestActivity, "/Me/Home");
                            } else {
                                //未登录状态
                                showLoginDialog(requestActivity);
                            }
                        } else {
                            // The same type rule as the card route: type 1 opens the user view
                            // route and anything else opens the profile; uid 123 with type 1 goes
                            // to toUserViewRoute(activity, 123).
                            if (parsedUserType == 1) {
                                AppNavigation.toUserViewRoute(requestActivity, parsedUid);
                            } else {
                                AppNavigation.toUserProfile(requestActivity, parsedUid);
                            }
                        }
                    }
                });
            }
        };
    }

    /**
     * Route UserInfoPage/uid: requests the profile first and opens the matching page
     * once it arrives.
     */
    public ApiEntry userInfoPageRoute() {
        return new AbstractApiEntry() {
            @Override
            public String getApiName() {
                return UserInfoApiList.apiName;
            }

            @Override
            public String getPathPattern() {
                return "UserInfoPage/*";
            }

            @Override
            public void run() {
                final ApiRequest apiRequest = getRequest();
                final Activity activity = apiRequest.activity;
                Uri uri = apiRequest.uri;
                String uidStr = uri.getPathSegments().get(1);
                final long uid = StringUtils2.parseLong(uidStr);
                // Each request gets its own listener, so concurrent requests for different uids
                // wait independently.
                ProfileListener eventObject = new ProfileListener(apiRequest, uid, activity);
                CoreManager2.unregister(eventObject);
                CoreManager2.register(eventObject);
                // The listener is registered before the request is sent, so a profile event raised
                // during requestEntProfile is not missed.
                CoreManager.getCore(EntProfileCore.class).requestEntProfile(uid);
                if (eventObject.timeoutRunnable != null) {
                    handler.removeCallbacks(eventObject.timeoutRunnable);
                }
                // Stop waiting for the profile after 5 seconds; each request keeps its own timeout
                eventObject.timeoutRunnable = new Runnable() {
                    @Override
                    public void run() {
                        CoreManager2.unregister(eventObject);
                    }
                };
                // If the matching profile arrives first, onRequestProfile removes this callback,
                // so at most one of the two paths unregisters the listener.
                handler.postDelayed(eventObject.timeoutRunnable, 5000);
            }
        };
    }

    @Override
    public void onEventBind() {

    }

    @Override
    public void onEventUnBind() {

    }

    /**
     * Shared by both routes for the not-logged-in case.
     */
    public void showLoginDialog(Activity currentActivity) {
        LoginUtil.showLoginDialog(currentActivity);
    }

    /**
     * Waits for the profile of one uid and then opens the page that matches the user type in that
     * profile; it holds the request, activity and timeout for a single userInfoPageRoute call.
     */
    class ProfileListener implements EventCompat {

        private final ApiRequest request;
        private final long uid;
        private final Activity activity;
        // This request's own timeout, cancelled when its profile arrives.
        Runnable timeoutRunnable;
        private EventBinder eventBinder;


        ProfileListener(ApiRequest request, long uid, Activity activity) {
            this.request = request;
            this.uid = uid;
            this.activity = activity;
        }

        /**
         * Every ProfileEvent reaches this listener, so events with null user info or another uid
         * are ignored, and the listener stays registered until a match or the timeout.
         */
        @BusEvent(sync = true)
        public void onRequestProfile(ProfileEvent event) {
            EntUserInfo entUserInfo = event.getUserInfo();
            if (entUserInfo != null && entUserInfo.uid == uid) {
                // Unregistering first means a second profile for the same uid cannot navigate
                // twice, and removing the timeout stops it from unregistering again later.
                CoreManager2.unregister(this);
                if (timeoutRunnable != null) {
                    handler.removeCallbacks(timeoutRunnable);
                }
                final int userType = entUserInfo.userType;
                request.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Unlike the two-segment route, a logged-in user with uid 0 is only logged
                        // here, with no navigation.
                        if (uid == 0) {
                            if (LoginUtil.isLogined()) {
                                Logger.info("bob", "gotoUserInfoPage uid=" + uid);
                            } else {
                                //未登录状态
                                showLoginDialog(activity);
                            }
                        } else {
                            // userType comes from the fetched profile, not the URI: type 1 opens
                            // the user view route and any other value opens the profile page.
                            if (userType == 1) {
                                AppNavigation.toUserViewRoute(activity, uid);
                            } else {
                                AppNavigation.toUserProfile(activity, uid);
                            }
                        }
                    }
                });
            }
        }

        @Override
        public void onEventBind() {
            // The binder is created once and reused, so binding again after an unbind does not
            // allocate a new one.
            if (eventBinder == null) {
                eventBinder = new UserInfoApiList$ProfileListener$$EventBinder();
            }
            eventBinder.bindEvent(this);
        }

        @Override
        public void onEventUnBind() {
            // Guards against unbinding a listener that was never bound.
            if (eventBinder != null) {
                eventBinder.unBindEvent();
            }
        }
    }


}
