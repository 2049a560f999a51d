/*
 * Connects a web page's JavaScript bridge to native app features. The constructor registers one
 * handler per API name on the BridgeClient; each handler reads the page's data, calls login,
 * follow, storage, cookie or navigation services, and answers through the JsBridgeCallback.
 * Navigation-bar requests are wrapped in SharpGirlsInfo and posted on the main thread as a
 * NavigationInfoEvent for the hosting UI. Native events go the other way: login, logout, follow
 * results and unsupported URIs become JSON messages with a "type" field sent to the page's
 * brdigeEventHandler, while button taps and permission changes call their own page handlers. The
 * client is held weakly; registerListeners must be called to receive follow results, and release
 * undoes that and destroys the client.
 */
package com.yy.mobile.ui.utils.js.bridge;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.LogoutEvent;
import com.yy.mobile.plugin.main.events.NotifyPermissionEvent;
import com.yy.mobile.plugin.main.events.NavigationInfoEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginBus;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.ui.notify.NotificationPermissionChecker;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.exception.RestAPINotSupportException;
import com.yy.mobile.ui.utils.AppNavigation;
import com.yy.mobile.ui.utils.rest.RestRouter;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ClientInfoUtils;
import com.yy.mobile.util.AppVersion;
import com.yymobile.core.AbstractBaseCore;
import com.yymobile.core.live.gson.RightBtnInfo;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.subscribe.SubscribeListener;
import com.yymobile.core.subscribe.SubscribeCore;
import com.yymobile.core.subscribe.SubscribeManager;
import com.yymobile.core.subscribe.SubscribeInfo;
import com.yymobile.core.user.UserInfo;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves one bridge client; several can exist at once, and they share only
 * commonStorage.
 */
public class ApiChannel extends AbstractBaseCore implements EventCompat {
    private static final String TAG = "ApiChannel";
    /**
     * Returned to the page by getAPILevel as the level this bridge reports.
     */
    public static final int API_LEVEL = 2;

    private static final String API_GOTO = "yyuigoto";

    private static final String API_POP = "yyuipop";

    private static final String API_IS_LOGGED_IN = "isLoggedInWithUserPassword";

    private static final String API_REQUEST_WEB_TOKEN = "requestWebToken";

    private static final String API_FOLLOW_USER = "followUser";

    private static final String API_UNFOLLOW_USER = "unFollowUser";

    private static final String API_GET_API_LEVEL = "getAPILevel";

    private static final String API_GET_APP_INFO = "getAppInfo";

    private static final String API_SET_PHONE_NUMBER = "setPhoneNumber";

    private static final String API_SHOW_ALERT = "showAlertMessage";

    private static final String API_SET_COMMON_STORAGE = "setCommonStorageValueForKey";

    private static final String API_GET_COMMON_STORAGE = "getCommonStorageValueForKey";

    private static final String API_SHOW_PROGRESS = "showProgressWindow";

    private static final String API_HIDE_PROGRESS = "hideProgressWindow";

    private static final String API_POST_NOTIFICATION = "postNotification";

    private static final String API_DELETE_SHARED_COOKIE = "deleteSharedCookie";

    private static final String API_CLOSE_ALL_WINDOW = "closeAllWindow";
    private static final String API_GOTO_BROWSER = "gotoBrowser";
    private static final String API_SHOW_BACK_BTN = "showBackBtn";
    private static final String API_HIDE_BACK_BTN = "hideBackBtn";

    private static final String API_SET_NAV_RIGHT_ITEMS = "setNavigationRightItems";

    private static final String API_SET_NAV_TITLE = "setNavigationTitle";

    private static final String API_SHARE = "share";

    private static final String API_UPDATE_NAV_BADGE = "updateNavigationBarItemBadge";

    private static final String API_FILE_SELECTOR = "fileSelector";

    private static final String API_SET_NAV_LEFT_ITEMS = "setNavigationLeftItems";

    private static final String API_RESHOW_BACK_BUTTON = "reshowBackButton";

    private static final String API_VOTE_TICKET = "voteTicket";

    private static final int REQUEST_CODE = 0x1001;

    /**
     * Static, so every ApiChannel in the process reads and writes the same key/value pairs, and
     * entries outlive release of the channel that stored them.
     */
    private static Map<String, String> commonStorage = new HashMap<>();

    /**
     * Weak, so this channel does not keep the bridge client alive. It stays null when the
     * constructor got a null activity or client, and release sets it back to null; get() may also
     * return null once the client is collected, so readers check the result.
     */
    private WeakReference<BridgeClient> bridgeClientRef;

    private static final String URI_KEY = "uri";

    private static final String URL_KEY = "url";


    private static final String LOGIN_EVENT = "LoginEvent";

    private static final String LOGOUT_EVENT = "LogoutEvent";

    private static final String FOLLOW_EVENT = "FollowEvent";

    private static final String UNFOLLOW_EVENT = "UnFollowEvent";

    /**
     * The single page handler that receives every typed event sent by dispatchEvent.
     */
    public static final String BRIDGE_EVENT_HANDLER = "brdigeEventHandler";

    /**
     * The page handler that askForPopAction calls.
     */
    public static final String ASK_FOR_HANDLE_POP_ACTION = "askForHandlePopAction";

    public static final String API_UNSUPPORTED_EVENT = "ApiUnSupportedEvent";
    public static final String NAV_BAR_BUTTON_TAPPED = "1931NavigationBarButtonItemTapped";
    public static final String LEFT_BUTTON_CLICK = "1931LeftButtonClick";
    public static final String ON_JS_CHOICE = "onJS1931Choice";
    public static final String ON_JS_COMMEND = "onJS1931Commend";
    public static final String ON_JS_REPLY = "onJS1931Reply";
    public static final String QUIT_CHANNEL = "quitChannel";
    public static final String ON_JS_RECOMMEND_SHORT_CUT = "onJS1931RecommendShortCut";
    public static final String ON_NOTIFICATION_PERMISSION = "onNotificationPermissionEvent";
    public static final String START_RECORD_AUDIO = "startRecordAudio";
    public static final String STOP_RECORD_AUDIO = "stopRecordAudio";

    /**
     * Carries one navigation request from the page to the hosting UI: the page's raw data, the
     * kind of request, and the callback that is the only route back to the page (null for requests
     * this class starts itself).
     */
    public static class SharpGirlsInfo {
        public enum Type {
            SET_RIGHT_BTN,
            SHARE,
            SET_TITLE,
            UPDATE_MSG_STATUS,
            NAV_TITLE_INFO,
            FILE_SELECTOR,
            SET_LEFT_BTN,
            RESHOW_BACK_BUTTON;
        }

        /**
         * Used by the debug log in postNavigationInfo; type must be set, which postNavigationInfo
         * always does.
         */
        @Override
        public String toString() {
            return "[ info = " + info + ", type = " + type.name() + ", callback = " + callback + "]";
        }

        public Object info;
        public Type type;
        public JsBridgeCallback callback;
    }

    /**
     * A JsBridgeCallback that takes the page's answer as a T: a handler the page lacks, or an
     * answer of another type, comes as null.
     */
    public interface ApiCallback<T> extends JsBridgeCallback {
        void onApiCall(T result);

        /**
         * Java erases T, so the cast here checks nothing. A wrong type fails with
         * ClassCastException when the implementation of onApiCall receives it, and that exception
         * is caught so onApiCall is called again with null. A ClassCastException thrown inside
         * onApiCall's own body is caught the same way, so that method may run twice.
         */
        @Override
        @SuppressWarnings("unchecked")
        default void sendResult(Object result) {
            T value;
            try {
                value = (T) result;
                onApiCall(value);
            } catch (ClassCastException e) {
                onApiCall(null);
            }
        }

        /**
         * A missing page handler arrives as a null result, so implementers handle every failure on
         * the same path.
         */
        @Override
        default void sendError(String callbackId, String handlerName) {
            onApiCall(null);
        }
    }

    private JsDelegate jsDelegate = null;

    public Map<String, Object> extras;

    /**
     * The binder is created on the first bind and reused, so binding again after an unbind rebinds
     * the same binder to this object.
     */
    @Override
    public void onEventBind() {
        super.onEventBind();
        if (eventBinder == null) {
            eventBinder = new ApiChannel$$EventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        super.onEventUnBind();
        if (eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    /**
     * Hands the URI to RestRouter. A URI it cannot route throws RestAPINotSupportException, which
     * the yyuigoto handler turns into an ApiUnSupportedEvent for the page.
     */
    public void openUri(final Activity activity, final String uri) throws RestAPINotSupportException {
        RestRouter.getInstance().handleUri(activity, uri, true);

    }

    /**
     * Registers every handler up front. Instance fields such as mainHandler and subscribeListener
     * are already initialised here even though they are declared later, because Java runs field
     * initialisers before the constructor body. When bridgeApi is non-null, several handlers hand
     * the request to it instead of acting on the activity themselves.
     */
    public ApiChannel(final Activity activity, BridgeClient bridgeClient, JsDelegate jsDelegate, final BridgeApi bridgeApi) {
        this.jsDelegate = jsDelegate;
        this.extras = new HashMap<>();
        final Activity context = activity;
        if (context != null && bridgeClient != null) {

            bridgeClientRef = new WeakReference<>(bridgeClient);
            // Leaves the current channel first, if in one, then finishes the hosting activity; the
            // callback is never answered.
            bridgeClient.registerHandler(QUIT_CHANNEL, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (CoreManager2.getInstance().getChannelState() == ChannelState.In_Channel) {
                        CoreManager2.getInstance().leaveChannel();
                    }
                    activity.finish();
                }
            });
            bridgeClient.registerHandler(API_GOTO_BROWSER, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        // data must be a JSONObject with a "url" string; any other shape throws,
                        // and the exception is only logged.
                        JSONObject json = (JSONObject) data;
                        String url = json.getString(URL_KEY);
                        if(bridgeApi != null) {
                            bridgeApi.isApiSupported(url);
                        } else {
                            AppNavigation.openBrowser(context, url);
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });
            bridgeClient.registerHandler(API_CLOSE_ALL_WINDOW, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if( null!= bridgeApi){
                        bridgeApi.isSessionActive();
                        return;
                    }
                    AppNavigation.toMain(context);
                }
            });
            bridgeClient.registerHandler(API_GOTO, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {


                    try {
                        // Expects {"uri": "..."}. A missing key makes getString throw, which falls
                        // to the generic catch and is only logged.
                        JSONObject json = (JSONObject) data;
                        String uri = json.getString(URI_KEY);

                        if (uri != null) {
                            if (bridgeApi != null) {
                                bridgeApi.checkApiSupport(uri);
                            } else {
                                openUri(activity, uri);
                            }
                        } else {
                            Logger.error(TAG, "Error! null uri string.");
                        }

                    } catch (RestAPINotSupportException e) {
                        // Only routing failures are reported back to the page, as an
                        // ApiUnSupportedEvent carrying the URI that failed.
                        Logger.exception(TAG, e);
                        dispatchUnsupportedApi(e.getUriString());
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });


            bridgeClient.registerHandler(API_IS_LOGGED_IN, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback callback) {
                    // Answers with a Boolean; any data the page sent is ignored.
                    callback.sendResult(LoginUtil.isLogined());
                }
            });

            bridgeClient.registerHandler(API_REQUEST_WEB_TOKEN, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback callback) {

                    String ticket = null;
                    // A uid of 0 or below means nobody is logged in, so no token is fetched and
                    // the page receives null.
                    long uid = LoginUtil.getUid();
                    if (uid > 0) {
                        ticket = LoginCreditHolder.instance.getLoginSdk().getWebToken();
                    }
                    // the token itself is never written to the log
                    Logger.info(TAG, "jsdev, client ticket = " + (ticket == null ? null : "***") + ", uid = " + uid);
                    callback.sendResult(ticket);

                }
            });

            bridgeClient.registerHandler(API_FOLLOW_USER, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback callback) {
                    try {
                        // A logged-out user goes down the login path and no follow is attempted;
                        // the page's callback is not answered in either case.
                        if (!LoginUtil.isLogined()) {
                            if(bridgeApi != null) {
                                bridgeApi.setNavigationBarState(true, false);
                            } else {
                                AppNavigation.showLoginDialogWithFlags(activity, true, false);
                            }
                            return;
                        }

                        // The page sends the uid as a decimal string, e.g. "12345"; a non-string
                        // or non-numeric value throws and is only logged. "0" targets the
                        // logged-in user's own uid. The outcome reaches the page later as a
                        // FollowEvent from subscribeListener, not through this callback.
                        long followUid = Long.valueOf((String) data).longValue();
                        if (followUid == 0) {
                            followUid = LoginUtil.getUid();
                        }
                        CoreManager.getCore(SubscribeCore.class).follow(followUid);
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_UNFOLLOW_USER, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback callback) {
                    try {
                        if (!LoginUtil.isLogined()) {
                            if(bridgeApi != null) {
                                bridgeApi.setNavigationBarState(true, false);
                            } else {
                                AppNavigation.showLoginDialogWithFlags(activity, true, false);
                            }
                            return;
                        }

                        // Same rules as followUser: a decimal string, with "0" meaning the current
                        // uid, and the outcome arrives as an UnFollowEvent.
                        long unfollowUid = Long.valueOf((String) data).longValue();
                        if (unfollowUid == 0) {
                            unfollowUid = LoginUtil.getUid();
                        }
                        CoreManager.getCore(SubscribeCore.class).unfollow(unfollowUid);
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_GET_APP_INFO, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        // Nothing is computed when the page gave no callback, because the values
                        // are used only in the reply.
                        if (function != null) {
                            JSONObject result = new JSONObject();
                            long uid = LoginUtil.getUid();
                            UserInfo userInfo = CoreManager2.getUserCore().getUserInfo(uid);
                            // imid falls back to 0 when no UserInfo is held for the uid, e.g. when
                            // logged out with uid 0.
                            long yyid = userInfo == null ? 0 : userInfo.yyId;
                            result.put("uid", uid);
                            result.put("imid", yyid);
                            result.put("system", "Android");
                            result.put("systemVersion", android.os.Build.VERSION.RELEASE);
                            result.put("appVersion", AppVersion.of(AppEnvironment.getInstance().getAppContext()).getVersionName());
                            result.put("imei", ClientInfoUtils.getImei(AppEnvironment.getInstance().getAppContext()));
                            result.put("imsi", ClientInfoUtils.getImsi(AppEnvironment.getInstance().getAppContext()));
                            Logger.info(TAG, "web get app info:" + result);
                            function.sendResult(result);
                        } else {
                            Logger.warn(TAG, "on js call getAppInfo. callback is null.");
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_SHOW_ALERT, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        JSONObject result = (JSONObject) data;
                        String message = result.getString("message");
                        // Only the toast path answers the callback; when bridgeApi is set, the
                        // alert is handed to it and the page gets no result here.
                        if( null!=bridgeApi ){
                            bridgeApi.showAlert(message);
                            return;
                        }

                        ToastUtil.showToast(message);
                        if (function != null) {
                            function.sendResult(null);
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_SHOW_PROGRESS, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        // After release, jsDelegate is null and progress requests are ignored.
                        if (ApiChannel.this.jsDelegate != null) {
                            JSONObject progressObj = (JSONObject) data;
                            // The page's own object is passed on with "show" forced to true, so
                            // any other fields it sent reach showProgress unchanged.
                            progressObj.put("show", true);
                            ApiChannel.this.jsDelegate.showProgress(progressObj);
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_HIDE_PROGRESS, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        if (ApiChannel.this.jsDelegate != null) {
                            // Hiding sends a new object that holds only show=false, whatever the
                            // page passed.
                            JSONObject progressObj = new JSONObject();
                            progressObj.put("show", false);
                            ApiChannel.this.jsDelegate.showProgress(progressObj);
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_SET_COMMON_STORAGE, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        JSONObject json = (JSONObject) data;
                        String key = json.getString("key");
                        // isNull is also true when "value" is absent. So {"key":"a","value":"1"}
                        // stores "1" under "a", while {"key":"a"} or {"key":"a","value":null}
                        // removes "a". A missing "key" throws, and the page then gets no answer.
                        String value = json.isNull("value") ? null : json.getString("value");
                        if (value != null) {
                            commonStorage.put(key, value);
                            Logger.info(TAG, "JS set common storage value for key " + key + ",value:" + value);
                        } else {
                            if (commonStorage.containsKey(key)) {
                                Logger.info(TAG, "JS remove common storage value for key " + key);
                                commonStorage.remove(key);
                            }

                        }
                        if (function != null) {
                            function.sendResult(null);
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_GET_COMMON_STORAGE, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        // The key arrives as a bare string, not inside a JSON object; a non-string
                        // value throws ClassCastException and is only logged.
                        if (data != null) {
                            String key = (String) data;
                            JSONObject result = new JSONObject();
                            Logger.info(TAG, "JS get common storage value for key " + key + ",value:" + commonStorage.get(key));
                            // JSONObject.put with a null value removes the name, so for an unknown
                            // key the page gets {} rather than a "value" of null. "error" never
                            // appears in a successful reply.
                            result.put("value", commonStorage.get(key));
                            result.put("error", null);
                            if (function != null) {
                                function.sendResult(result);
                            }
                        } else {
                            // For the same reason this reply holds only the "error" string.
                            JSONObject error = new JSONObject();
                            error.put("value", null);
                            error.put("error", "Error: key不能为空且必须为string类型");
                            if (function != null) {
                                function.sendResult(error);
                            }
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_POST_NOTIFICATION, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        // Both fields are required. If "notificationID" or "userInfo" is missing
                        // or has the wrong type, the method throws and the page is answered
                        // {"result":false}; otherwise it gets {"result":true}.
                        JSONObject json = (JSONObject) data;
                        int notificationID = json.getInt("notificationID");
                        JSONObject userInfo = json.getJSONObject("userInfo");
                        if (function != null) {
                            JSONObject result = new JSONObject();
                            result.put("result", true);
                            function.sendResult(result);
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                        try {
                            if (function != null) {
                                JSONObject error = new JSONObject();
                                error.put("result", false);
                                function.sendResult(error);
                            }
                        } catch (Exception e1) {
                            Logger.exception(TAG, e1);
                        }
                    }
                }
            });

            bridgeClient.registerHandler(API_DELETE_SHARED_COOKIE, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    try {
                        // The page sends, as a bare string, the URL whose cookies are cleared.
                        String webUrl = (String) data;
                        CookieSyncManager sm = CookieSyncManager.createInstance(AppEnvironment.getInstance().getAppContext());
                        CookieManager cm = CookieManager.getInstance();
                        cm.setAcceptCookie(true);
                        String cookie = cm.getCookie(webUrl);
                        if (cookie != null && cookie.length() > 0) {
                            // Each cookie is overwritten with the value 0 rather than removed. For
                            // example, "a=1; b=2" splits into "a=1" and " b=2", and the loop sets
                            // "a=0;" and "b=0;" for the URL.
                            String[] cookies = cookie.split(";");
                            for (int i = 0; i < cookies.length; i++) {
                                String[] nameValue = cookies[i].split("=");
                                cm.setCookie(webUrl, nameValue[0].trim() + "=0;");
                            }
                        }
                        Logger.info(TAG, "web delete shared cookie, now is " + cm.getCookie(webUrl));
                        // Asks CookieSyncManager to write the changed cookies to storage.
                        sm.sync();
                        if (function != null) {
                            JSONObject result = new JSONObject();
                            // The reported count is always 0, whatever was cleared.
                            result.put("count", 0);
                            function.sendResult(result);
                        }
                    } catch (Exception e) {
                        Logger.exception(TAG, e);
                    }
                }
            });

            bridgeClient.registerHandler(API_GET_API_LEVEL, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (function != null) {
                        // Calling getAPILevel also switches a WVJSBridgeClient to
                        // setInsertJs(true); other BridgeClient types only get the level.
                        // instanceof is false for a collected client, so null never reaches the
                        // cast.
                        if (bridgeClientRef != null && bridgeClientRef.get() instanceof WVJSBridgeClient) {
                            WVJSBridgeClient wvjsBridgeClient = (WVJSBridgeClient) bridgeClientRef.get();
                            if (wvjsBridgeClient != null) {
                                wvjsBridgeClient.setInsertJs(true);
                            }
                        }
                        function.sendResult(API_LEVEL);
                    }

                }
            });

            bridgeClient.registerHandler(API_SET_NAV_RIGHT_ITEMS, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    // The guard skips building the debug string when logging is off. The request
                    // always goes to postNavigationInfo with the page's callback, so the UI can
                    // answer later.
                    if (!Logger.isLogDisabled()) {
                        Logger.debug(TAG, "jsdev, API_SET_NAV_RIGHT_ITEMS data = " + data);
                    }
                    postNavigationInfo(SharpGirlsInfo.Type.SET_RIGHT_BTN, data, function);
                }
            });

            bridgeClient.registerHandler(API_SET_NAV_TITLE, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (!Logger.isLogDisabled()) {
                        Logger.debug(TAG, "jsdev, API_SET_NAV_TITLE data = " + data);
                    }
                    postNavigationInfo(SharpGirlsInfo.Type.SET_TITLE, data, function);
                }
            });

            bridgeClient.registerHandler(API_SHARE, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (!Logger.isLogDisabled()) {
                        Logger.debug(TAG, "jsdev, API_GIRLS_SHARE data = " + data);
                    }
                    postNavigationInfo(SharpGirlsInfo.Type.SHARE, data, function);
                }
            });

            bridgeClient.registerHandler(API_UPDATE_NAV_BADGE, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (!Logger.isLogDisabled()) {
                        Logger.debug(TAG, "jsdev, API_UPDATE_MSG_STATUS data = " + data);
                    }
                    postNavigationInfo(SharpGirlsInfo.Type.UPDATE_MSG_STATUS, data, function);
                }
            });

            // File selection also travels as a navigation event, and the carried callback is the
            // only way back to the page.
            bridgeClient.registerHandler(API_FILE_SELECTOR, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (!Logger.isLogDisabled()) {
                        Logger.debug(TAG, "jsdev, API_UPDATE_MSG_STATUS data = " + data);
                    }
                    postNavigationInfo(SharpGirlsInfo.Type.FILE_SELECTOR, data, function);
                }
            });

            bridgeClient.registerHandler(API_VOTE_TICKET, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                }
            });

            bridgeClient.registerHandler(API_SET_NAV_LEFT_ITEMS, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (!Logger.isLogDisabled()) {
                        Logger.debug(TAG, "jsdev, API_SET_NAV_LEFT_ITEMS data = " + data);
                    }
                    postNavigationInfo(SharpGirlsInfo.Type.SET_LEFT_BTN, data, function);
                }
            });

            bridgeClient.registerHandler(API_RESHOW_BACK_BUTTON, new JsBridgeHandler() {

                @Override
                public void handle(Object data, JsBridgeCallback function) {
                    if (!Logger.isLogDisabled()) {
                        Logger.debug(TAG, "jsdev, API_RESHOW_BACK_BUTTON data = " + data);
                    }
                    postNavigationInfo(SharpGirlsInfo.Type.RESHOW_BACK_BUTTON, data, function);
                }
            });


        } else if (context != null) {
            // Reached only when there is an activity but no client; a null activity logs nothing.
            // In both cases no handler is registered and bridgeClientRef stays null.
            Logger.error(TAG, "null bridge client.");
        }
    }

    /**
     * Wraps the request in a SharpGirlsInfo and posts it to the main thread, so
     * NavigationInfoEvent subscribers run on the UI thread whatever thread the bridge called from.
     * The event goes out on a later turn of the main loop, not during this call.
     */
    public void postNavigationInfo(final SharpGirlsInfo.Type type, final Object data, final JsBridgeCallback function) {
        final SharpGirlsInfo info = new SharpGirlsInfo();
        info.type = type;
        info.info = data;
        info.callback = function;
        mainHandler.post(new Runnable() {

            @Override
            public void run() {
                if (!Logger.isLogDisabled()) {
                    Logger.debug(TAG, "jsdev, postSharpGirlsInfo info = " + info);
                }
                PluginBus.INSTANCE.get().post(new NavigationInfoEvent(info));
            }
        });
    }

    /**
     * Sends {"type":"ApiUnSupportedEvent","apiUri":<uri>} to the page's shared event handler.
     */
    private void dispatchUnsupportedApi(String apiUri) {
        try {
            JSONObject msg = new JSONObject();

            msg.put("type", API_UNSUPPORTED_EVENT);
            msg.put("apiUri", apiUri);
            dispatchEvent(msg);
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
    }

    /**
     * Reports, e.g., {"type":"LoginEvent","isSuccess":true,"uid":12345} to the page; nothing is
     * sent if the bridge client is gone.
     */
    @BusEvent(sync = true)
    public void onLoginSucceed(LoginSucceedEvent loginSucceedEvent) {
        long uid = loginSucceedEvent.getUid();
        try {
            Logger.info(TAG, "jsdev, client dispatch event onLoginSuccess");
            JSONObject msg = new JSONObject();

            msg.put("type", LOGIN_EVENT);
            msg.put("isSuccess", true);
            msg.put("uid", uid);
            dispatchEvent(msg);
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
    }

    /**
     * Tells the page {"type":"LogoutEvent"} with no other fields.
     */
    @BusEvent(sync = true)
    public void onLogout(LogoutEvent logoutEvent) {
        try {
            Logger.info(TAG, "jsdev, client dispatch event onLogout");
            JSONObject msg = new JSONObject();

            msg.put("type", LOGOUT_EVENT);
            dispatchEvent(msg);
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
    }

    /**
     * Forwards a tapped navigation button's identifier and selected state to the page's button
     * handler, with no reply expected. A null bridgeClientRef throws inside the try and is only
     * logged.
     */
    public void notifyRightBtnTapped(RightBtnInfo info) {
        if (!Logger.isLogDisabled()) {
            Logger.debug(TAG, "jsdev, RightBtnInfo = " + info + ", this = " + this);
        }
        try {
            BridgeClient bridgeClient = bridgeClientRef.get();
            if (bridgeClient != null) {
                JSONObject object = new JSONObject();
                object.put("identifier", info.identifier);
                object.put("selected", info.selected);
                bridgeClient.callHandler(NAV_BAR_BUTTON_TAPPED, object, null);
            }
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
    }

    /**
     * Tells the page its left button was clicked, with no data and no reply.
     */
    public void notifyLeftBackClicked() {
        if (!Logger.isLogDisabled()) {
            Logger.debug(TAG, "onLeftBackClicked, this = " + this);
        }

        try {
            BridgeClient bridgeClient = bridgeClientRef.get();
            if (bridgeClient != null) {
                bridgeClient.callHandler(LEFT_BUTTON_CLICK);
            }
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
    }

    /**
     * Sends the current notification setting as strings: "data" is "1" when enabled and "0"
     * otherwise, and "code" is always "1".
     */
    @BusEvent(sync = true)
    public void onNotificationPermissionEvent(NotifyPermissionEvent notifyPermissionEvent) {
        boolean notifyEnabled = NotificationPermissionChecker.isNotificationEnabled();
        Logger.info(TAG, "onNotificationPermissionEvent, ntyEnable: %s", notifyEnabled);
        try {
            BridgeClient bridgeClient = bridgeClientRef.get();
            if (bridgeClient != null) {
                JSONObject object = new JSONObject();
                object.put("data", notifyEnabled ? "1" : "0");
                object.put("code", "1");
                bridgeClient.callHandler(ON_NOTIFICATION_PERMISSION, object, null);
            }
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
    }

    /**
     * Bound to the main looper, so posted runnables run on the UI thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * When a real page finishes loading (about:blank is skipped), asks the page for its
     * navigation-bar information and posts it as NAV_TITLE_INFO with no callback.
     */
    public void onPageFinished(final String url) {
        try {
            if ("about:blank".equals(url)) {
                return;
            }
            if (!Logger.isLogDisabled()) {
                Logger.debug(TAG, "jsdev, SHARP_GIRLS_REQ_ON_PAGE_FINISHED onPageFinished url = " + url);
            }
            BridgeClient bridgeClient = bridgeClientRef.get();
            if (bridgeClient != null) {
                bridgeClient.callHandler("get1931NavigationBarInformation", null, new JsBridgeCallback() {

                    @Override
                    public void sendResult(Object result) {
                        try {
                            if (result == null) {
                                ToastUtil.showToast("获取导航栏信息为null");
                                Logger.warn(TAG, "获取导航栏信息为null");
                                return;
                            }
                            JSONObject json = (JSONObject) result;
                            String version = json.getString("version");
                            // Only a version starting with "1." is accepted: "1.3" is posted,
                            // while "2.0" shows a toast and is dropped. A reply without "version"
                            // throws JSONException, which is only logged.
                            if (version.startsWith("1.")) {
                                postNavigationInfo(SharpGirlsInfo.Type.NAV_TITLE_INFO, json, null);
                            } else {
                                ToastUtil.showToast("由于SDK版本不匹配造成工程问题，请及时通知web修改，谢谢");
                                Logger.warn(TAG, "由于SDK版本不匹配造成工程问题，请及时通知web修改，谢谢");
                                return;
                            }
                        } catch (JSONException e) {
                            Logger.exception(TAG, e);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }
    }

    /**
     * All page-bound events share one handler name, and the page tells them apart by "type". If
     * the client has been collected, the event is dropped with an error log.
     */
    private void dispatchEvent(JSONObject msg) {
        BridgeClient bridgeClient = bridgeClientRef.get();
        if (bridgeClient != null) {
            Logger.info(TAG, "client dispatch event:" + msg.toString());
            bridgeClient.callHandler(BRIDGE_EVENT_HANDLER, msg);
        } else {
            Logger.error(TAG, "fail dispatch bridge event, client is null.");
        }
    }

    /**
     * Lets the page decide how to handle a pop. If the client is gone, the callback is never
     * called, so callers must not wait on it.
     */
    public void askForPopAction(JSONObject data, JsBridgeCallback callback) {
        BridgeClient client = bridgeClientRef.get();
        if (client != null) {
            client.callHandler(ASK_FOR_HANDLE_POP_ACTION, data, callback);
        }
    }

    /**
     * Follow and unfollow results reach the page only after this call; release calls
     * unregisterListeners, which undoes both registrations.
     */
    public void registerListeners() {
        SubscribeManager.addListener(subscribeListener);
        CoreManager2.registerClient(this);
    }

    /**
     * Undoes registerListeners in reverse order.
     */
    public void unregisterListeners() {
        CoreManager2.unregisterClient(this);
        SubscribeManager.removeListener(subscribeListener);
    }

    /**
     * Turns follow and unfollow results into FollowEvent and UnFollowEvent messages for the page;
     * list and count results are ignored.
     */
    private SubscribeListener subscribeListener = new SubscribeListener() {

        @Override
        public void onGetSubscribeList(long uid, List<SubscribeInfo> subscribeList, boolean hasMore) {
        }

        @Override
        public void onSubscribeResult(long uid, boolean succeeded, String hint) {
            try {
                JSONObject msg = new JSONObject();

                // A failed follow of uid 42 reaches the page as
                // {"type":"FollowEvent","isSuccess":false,"uid":42}.
                msg.put("type", FOLLOW_EVENT);
                msg.put("isSuccess", succeeded);
                msg.put("uid", uid);
                dispatchEvent(msg);
            } catch (JSONException e) {
                Logger.exception(TAG, e);
            }
        }

        @Override
        public void onUnSubscribeResult(long uid, boolean succeeded) {
            try {
                JSONObject msg = new JSONObject();

                msg.put("type", UNFOLLOW_EVENT);
                msg.put("isSuccess", succeeded);
                msg.put("uid", uid);
                dispatchEvent(msg);
            } catch (JSONException e) {
                Logger.exception(TAG, e);
            }
        }

        @Override
        public void onQuerySubscribeNumResult(long uid, long subscribeNum) {
        }
    };
    /**
     * Created by onEventBind on the first bind.
     */
    private EventBinder eventBinder;

    /**
     * Unregisters the listeners, drops jsDelegate so progress calls stop, destroys the bridge
     * client and clears the reference. A second call finds bridgeClientRef null and only
     * unregisters again; failures are logged, not thrown.
     */
    public void release() {
        try {
            unregisterListeners();
            jsDelegate = null;
            if (bridgeClientRef != null) {
                BridgeClient bridgeClient = bridgeClientRef.get();
                if (bridgeClient != null) {
                    bridgeClient.destory();
                }
                bridgeClientRef.clear();
                bridgeClientRef = null;
            }
        } catch (Exception e) {
            Logger.exception(TAG, e);
        }

    }

}
