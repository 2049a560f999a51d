/*
 * Lets web pages read native data and trigger native actions through a JS bridge. invoke matches a
 * method name string to one of many IApiMethod handlers held as fields. Each handler parses its
 * JSON params and calls app cores, preferences or login state. It answers with a return string
 * and, when a JsCallback is given, also through invokeCallback. Names not matched here fall
 * through to the host H5BridgeCallback for subscribed names, then a JsModuleFinder, then a core
 * method map and the model store's api methods. Replies that arrive later come through @BusEvent
 * handlers, either on the module itself or on small listener objects that register with
 * CoreManager2 and remove themselves on their first event.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.yy.abtest.AbTestManager;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.Account;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.js.JsBinders;
import com.yy.mobile.js.JsModuleFinder;
import com.yy.mobile.model.store.StoreState;
import com.yy.mobile.model.store.ModelStore;
import com.yy.mobile.plugin.main.events.QueryBookAnchorBatchEvent;
import com.yy.mobile.plugin.main.events.PersistWebDataEvent;
import com.yy.mobile.plugin.main.events.QuerySingleMessageNotifyEvent;
import com.yy.mobile.plugin.main.events.QueryChannelOwnerEvent;
import com.yy.mobile.plugin.main.events.QueryRedDiamondAmountEvent;
import com.yy.mobile.sdkwrapper.login.LoginCreditHolder;
import com.yy.mobile.sdkwrapper.yylive.sdkadapt.AuthConfig;
import com.yy.mobile.ui.notify.NotificationPermissionChecker;
import com.yy.mobile.ui.sharpgirls.WebViewFragment;
import com.yy.mobile.ui.turntable.core.TurntableCore;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.LevelUtils;
import com.yy.mobile.util.DontProguardClass;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.ChannelSourceUtils;
import com.yy.mobile.util.StringUtils;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.ClientInfoUtils;
import com.yy.mobile.util.AppVersion;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yy.udbauth.AuthSDK;
import com.yymobile.core.CoreError;
import com.yymobile.core.Proxy.CommandProxy;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.channel.ChannelState;
import com.yymobile.core.gift.GiftConfigType;
import com.yymobile.core.gift.GiftCallbackHolder;
import com.yymobile.core.im.event.TransmitDataEvent;
import com.yymobile.core.jscallmethod.JsCallMethodCore;
import com.yymobile.core.media.MediaCore;
import com.yymobile.core.messagenotifycenter.MessageNotifyCenterCore;
import com.yymobile.core.mobilelive.LiveReplayModule;
import com.yymobile.core.pay.IPayCore;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.ParentsModeDialogInfo;
import com.yymobile.core.statistic.StatisticCore;
import com.yymobile.core.tieba.Bs2UploadCore;
import com.yymobile.core.user.UserInfo;
import com.yymobile.core.webbus.WebBusCore;
import com.yymobile.core.webbus.WebBusResult;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JS api module "data": dispatches web calls to the data related methods.
 */
public class DataModule implements EventCompat, IApiModule {
    /**
     * Key under which this module's methods are grouped. It is also given to the finder and to the
     * host bridge when a subscribed method is forwarded.
     */
    public static final String MODULE_NAME = "data";
    /**
     * Fallback lookup for "data" methods that the if-chain in invoke does not name. release frees
     * it.
     */
    private JsModuleFinder moduleFinder = new JsModuleFinder(MODULE_NAME);

    private static final int MAX_CODE = 0x1001;
    private static final String FLAG_ON = "1";
    private static final String FLAG_OFF = "2";

    private static final String LOG_TAG = "DataModule";
    public Map<String, String> cache = new HashMap<String, String>();

    /**
     * Host page bridge set only by the second constructor. While it is null, the cache,
     * server-send and subscribed-method paths do nothing or fall through, yet most of them still
     * report success.
     */
    H5BridgeCallback webCacheCallback;

    /**
     * Bound to the main looper. The follow status listeners cancel their pending timeout runnables
     * through this handler.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Web bus registration id that release passes to WebBusCore.unRegister.
     */
    String webBusId;

    Runnable pendingRunnable;
    Runnable timeoutRunnable;

    /**
     * Receiver for the raw registerPush params. While it is null, registerPush only logs an error
     * and still replies.
     */
    private PushRegisterCallback pushCallback;

    public DataModule() {
        CoreManager2.addClient(this);
        Logger.debug(LOG_TAG, "init dataModule");
    }

    /**
     * Same registration as the no-arg constructor. The callback is stored first, so it is already
     * set when events start arriving.
     */
    public DataModule(H5BridgeCallback callback) {
        this.webCacheCallback = callback;
        CoreManager2.addClient(this);
        Logger.debug(LOG_TAG, "init dataModule with callback");
    }

    @Override
    public String moduleName() {
        return MODULE_NAME;
    }

    /**
     * Undoes the constructors' addClient and removes the web bus entry stored under webBusId. Once
     * released, the module stops getting events through that client registration.
     */
    @Override
    public void release() {
        CoreManager2.removeClient(this);
        CoreManager2.getCore(WebBusCore.class).unRegister(webBusId);
        if (moduleFinder != null) {
            moduleFinder.release();
        }
    }

    /**
     * Prefers the current activity, so handlers that build UI, such as showParentsModeDialog, get
     * an activity when one is in front. Falls back to the application context when no activity is
     * current.
     */
    private Context getAppContext() {
        Context current = com.yy.mobile.ui.activity.GlobalActivityManager.getCurrentActivity();
        return current != null ? current : AppEnvironment.getInstance().getAppContext();
    }

    /**
     * Replaces any earlier callback. Passing null makes registerPush only log an error.
     */
    public void setPushRegisterCallback(PushRegisterCallback callback) {
        this.pushCallback = callback;
    }

    /**
     * Dispatches one bridge call by exact method name. The checks run top to bottom and the first
     * match wins. The last branch is a chain of fallbacks: finder, then the JsCallMethodCore map,
     * then the model store. The value returned is whatever the chosen handler returned; most
     * handlers also push a reply through jsCallback themselves.
     */
    public String invoke(String methodName, String params, JsCallback jsCallback) {

        String ret = null;

        // Every branch resolves the context at call time, so a handler sees whichever activity is
        // in front when the page calls.
        if ("getImei".equals(methodName)) {

            ret = getImeiMethod.invoke(params, jsCallback, getAppContext());

        } else if ("sendCommand".equals(methodName)) {

            ret = sendCommandMethod.invoke(params, jsCallback, getAppContext());

        } else if ("registerCommand".equals(methodName)) {

            ret = registerCommandMethod.invoke(params, jsCallback, getAppContext());
        } else if ("unRegisterAllCommandWithRespondID".equals(methodName)) {

            ret = unRegisterAllCommandMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getMac".equals(methodName)) {

            ret = getMacMethod.invoke(params, jsCallback, getAppContext());

        } else if ("getYYVersion".equals(methodName)) {

            ret = getYYVersionMethod.invoke(params, jsCallback, getAppContext());

        } else if ("getChannelSource".equals(methodName)) {

            ret = getChannelSourceMethod.invoke(params, jsCallback, getAppContext());
        } else if ("sendGift".equals(methodName)) {
            ret = sendGiftMethod.invoke(params, jsCallback, getAppContext());
        } else if ("isLogined".equals(methodName)) {

            ret = isLoginedMethod.invoke(params, jsCallback, getAppContext());

        } else if ("myUid".equals(methodName)) {

            ret = myUidMethod.invoke(params, jsCallback, getAppContext());
        } else if ("currentLoginUserInfo".equals(methodName)) {
            ret = currentLoginUserInfoMethod.invoke(params, jsCallback, getAppContext());
        } else if ("myImid".equals(methodName)) {

            ret = myImidMethod.invoke(params, jsCallback, getAppContext());

        } else if ("webTicket".equals(methodName)) {

            ret = webTicketMethod.invoke(params, jsCallback, getAppContext());

        } else if ("miWebTicket".equals(methodName)) {

            ret = miWebTicketMethod.invoke(params, jsCallback, getAppContext());

        } else if ("webDataToServer".equals(methodName)) {

            ret = webDataToServerMethod.invoke(params, jsCallback, getAppContext());

        } else if ("videoPlayCtrl".equals(methodName)) {

            ret = videoPlayCtrlMethod.invoke(params, jsCallback, getAppContext());
        } else if ("quitChannel".equals(methodName)) {

            ret = quitChannelMethod.invoke(params, jsCallback, getAppContext());

        } else if ("joinChannel".equals(methodName)) {

            ret = joinChannelMethod.invoke(params, jsCallback, getAppContext());

        } else if ("queryFreeGift".equals(methodName)) {

            ret = queryFreeGiftMethod.invoke(params, jsCallback, getAppContext());

        } else if ("getChannelTopASid".equals(methodName)) {

            ret = getChannelTopASidMethod.invoke(params, jsCallback, getAppContext());

        } else if ("getChannelTopSid".equals(methodName)) {

            ret = getChannelTopSidMethod.invoke(params, jsCallback, getAppContext());

        } else if ("getChannelSubSid".equals(methodName)) {

            ret = getChannelSubSidMethod.invoke(params, jsCallback, getAppContext());

        } else if ("getChannelTopMicUid".equals(methodName)) {

            ret = getChannelTopMicUidMethod.invoke(params, jsCallback, getAppContext());

        } else if ("postNotification".equals(methodName)) {

            ret = postNotificationMethod.invoke(params, jsCallback, getAppContext());

        } else if ("uploadFileToBS2".equals(methodName)) {
            ret = uploadFileToBS2Method.invoke(params, jsCallback, getAppContext());
        } else if ("updateWebCache".equals(methodName)) {
            ret = updateWebCacheMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getWebCache".equals(methodName)) {
            ret = getWebCacheMethod.invoke(params, jsCallback, getAppContext());
        } else if ("toThumbnailBase64".equals(methodName)) {
            ret = toThumbnailBase64Method.invoke(params, jsCallback, getAppContext());

        } else if ("followAnchor".equals(methodName)) {
            ret = followAnchorMethod.invoke(params, jsCallback, getAppContext());
        } else if ("turnTableLottery".equals(methodName)) {
            ret = turnTableLotteryMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getRedDiamondBalance".equals(methodName)) {
            ret = redDiamondBalance.invoke(params, jsCallback, getAppContext());
        } else if ("weekCardBuySuccess".equals(methodName)) {
            ret = weekCardBuySuccessMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getMessageCenterCountByClassifyId".equals(methodName)) {

            ret = getMessageCenterCountMethod.invoke(params, jsCallback, getAppContext());

        } else if ("persistWebData".equals(methodName)) {
            ret = persistWebDataMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getWebDataFromDisk".equals(methodName)) {
            ret = getWebDataFromDiskMethod.invoke(params, jsCallback, getAppContext());
        } else if ("transmitData".equals(methodName)) {
            ret = transmitDataMethod.invoke(params, jsCallback, getAppContext());
        } else if ("grabChestResultWebView".equals(methodName)) {
            Logger.debug(LOG_TAG, "invoke grabChestResultWebView datamodule obj :" + this.toString());
            ret = grabChestResultWebViewMethod.invoke(params, jsCallback, getAppContext());
        } else if ("isPluginLoaded".equals(methodName)) {
            ret = isPluginLoadedMethod.invoke(params, jsCallback, getAppContext());
        } else if ("sendGiftInPaid".equals(methodName)) {
            ret = sendGiftInPaidMethod.invoke(params, jsCallback, getAppContext());
        } else if ("needUpdateCurPaoSaoTeamInfo".equals(methodName)) {
            ret = needUpdateCurPaoSaoTeamInfoMethod.invoke(params, jsCallback, getAppContext());
        } else if ("userStatusSwitch".equals(methodName)) {
            ret = userStatusSwitchMethod.invoke(params, jsCallback, getAppContext());
        } else if ("speekSwitch".equals(methodName)) {
            ret = speekSwitchMethod.invoke(params, jsCallback, getAppContext());
        } else if ("batchQueryFollowStatus".equals(methodName)) {
            ret = batchQueryFollowStatusMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getChickenRecordShow".equals(methodName)) {
            ret = chickenRecordShowMethod.invoke(params, jsCallback, getAppContext());
        } else if ("setChickenRecordShow".equals(methodName)) {
            ret = setChickenRecordShowMethod.invoke(params, jsCallback, getAppContext());
        } else if ("webBusRegister".equals(methodName)) {
            ret = webBusRegisterMethod.invoke(params, jsCallback, getAppContext());
        } else if ("webBusUnRegister".equals(methodName)) {
            ret = webBusUnRegisterMethod.invoke(params, jsCallback, getAppContext());
        } else if ("webBusInvoke".equals(methodName)) {
            ret = webBusInvokeMethod.invoke(params, jsCallback, getAppContext());
        } else if ("webBusCallBack".equals(methodName)) {
            ret = webBusCallBackMethod.invoke(params, jsCallback, getAppContext());
        } else if ("webBusSendYYP".equals(methodName)) {
            ret = webBusSendYYPMethod.invoke(params, jsCallback, getAppContext());
        } else if ("batchQueryFollowStatusV2".equals(methodName)) {
            ret = batchQueryFollowStatusV2Method.invoke(params, jsCallback, getAppContext());
        } else if ("registerPush".equals(methodName)) {
            ret = registerPushMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getVipInfo".equals(methodName)) {
            ret = getVipInfoMethod.invoke(params, jsCallback, getAppContext());
        } else if ("deviceData".equals(methodName)) {
            ret = deviceDataMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getAbTestValue".equals(methodName)) {
            ret = getAbTestValueMethod.invoke(params, jsCallback, getAppContext());
        } else if ("checkinStatus".equals(methodName)) {
            ret = checkinStatusMethod.invoke(params, jsCallback, getAppContext());
        } else if ("getNotificationPermission".equals(methodName)) {
            ret = notificationPermissionMethod.invoke(params, jsCallback, getAppContext());
        } else if (H5SubscribeMethods.isSubscribed(methodName) && webCacheCallback != null) {
            ret = webCacheCallback.invokeModuleMethod(MODULE_NAME, methodName, params, jsCallback, getAppContext());
        } else if ("isShowDiamond".equals(methodName)) {
            ret = isShowDiamondMethod.invoke(params, jsCallback, getAppContext());
        } else {
            // Reached only for names that no branch above matched. Unlike the other handlers, the
            // finder is given a null context.
            ret = moduleFinder.invoke(methodName, params, jsCallback, null);
            // Any value other than the finder's not-found marker counts as handled and is returned
            // unchanged. A null from the finder is returned too, because the marker is never equal
            // to null.
            if (!JsBinders.INSTANCE.getNOT_FOUND_METHOD().equals(ret)) {
                return ret;
            }
            // Second fallback. A match here stores its result in ret, but the store lookup below
            // can still replace it.
            IApiMethod c2sFunc = CoreManager3.getCore(JsCallMethodCore.class)
                    .getMethodMap().get(methodName);
            if (c2sFunc != null) {
                ret = c2sFunc.invoke(params, jsCallback, getAppContext());
            }
            // Last fallback. When the store has the name, its result is returned directly, even if
            // the core map also matched. When nothing matches at all, ret still holds the finder's
            // not-found marker.
            IApiMethod iApiMethod = (IApiMethod) ((Map) ((StoreState) ModelStore.INSTANCE.getState())
                    .getApiMethods()).get(methodName);
            if (null != iApiMethod) {
                return iApiMethod.invoke(params, jsCallback, getAppContext());
            }
        }

        return ret;
    }

    private boolean isJsonString(String param) {
        try {
            JSONArray arr = new JSONArray(param);
            return true;
        } catch (JSONException e) {
            Logger.info(LOG_TAG, "isJSON is not JSONArray", e);
        }
        try {
            JSONObject json = new JSONObject(param);
            return true;
        } catch (JSONException e) {
            Logger.info(LOG_TAG, "isJSON is not JSONObject", e);
        }

        return false;
    }

    /**
     * Forwards the raw params string as a TransmitDataEvent and reports success at once. The reply
     * therefore does not tell whether any subscriber handled the data. The callback text is
     * wrapped in single quotes; the return value is not.
     */
    private IApiMethod transmitDataMethod = new IApiMethod() {

        @Override
        public String invoke(final String params, JsCallback jsCallback, Context context) {

            EventCenter.getDefault().post(new TransmitDataEvent(params));
            // Only the length is logged, with "0" for null params.
            Logger.info("transmitData", "data = " + (params != null ? params.length() : "0"));

            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(new ResultData()) + "'");
            }

            return JsonUtil.toJson(new ResultData());
        }

        @Override
        public String methodName() {
            return "transmitData";
        }
    };

    private IApiMethod addClientEventListenerMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            Logger.info(LOG_TAG, "webdev addClientEventListener");
            ResultData result = new ResultData();
            try {
                if (!StringUtils.isEmpty(params)) {
                    JSONObject jsonObject = new JSONObject(params);
                    int eventId = jsonObject.optInt("eventId");
                    Logger.info(LOG_TAG, "webdev addClientEventListener eventId=" + eventId);
                    if (eventId > 0 && webCacheCallback != null) {
                        webCacheCallback.addEventListener(String.valueOf(eventId), jsCallback);
                    }
                }
            } catch (Throwable ex) {
                Logger.error(LOG_TAG, "stop invoke addClientEventListener,invalid context."
                        + "error=" + ex);
                result.code = -1;
            }

            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "addClientEventListener";
        }
    };
    /**
     * Handled by FollowAnchorMethod, which is given this module instance.
     */
    private IApiMethod followAnchorMethod = new FollowAnchorMethod(this);

    /**
     * Expects {"type":n,"uris":[{"uri":...},...]}. Type 1 makes video thumbnails and type 2 makes
     * image thumbnails, each as a base64 JSON object. On success the reply is the bare JSON array,
     * not a ResultData.
     */
    private IApiMethod toThumbnailBase64Method = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            Logger.info(LOG_TAG, "[toThumbnailBase64].param=" + params);
            try {
                JSONObject json = new JSONObject(params);
                int type = json.optInt("type");
                JSONArray jsonArray = json.getJSONArray("uris");
                // An empty uris array fails fast with code -1. A missing or non-array uris makes
                // getJSONArray throw, which the outer catch reports as code -1 with the exception
                // message.
                if (jsonArray == null || jsonArray.length() == 0) {
                    result.code = -1;
                    result.msg = "jsonArray is null";
                    if (jsCallback != null) {
                        jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                    }
                    return JsonUtil.toJson(result);
                }
                JSONArray imgSizes = new JSONArray();
                JSONObject base64 = null;
                // Any type other than 1 or 2 runs no loop. The empty array then drops to the
                // default ResultData reply at the end.
                switch (type) {
                    case 1:
                        for (int index = 0; index < jsonArray.length(); index++) {
                            String uriStr = jsonArray.getJSONObject(index).optString("uri");
                            // Entries whose conversion returns null are skipped, so the output can
                            // be shorter than the input. For example, three uris with one failure
                            // give a two-element array, with no hint of which one failed.
                            base64 = WebViewFragment.handleVideoThumbnailToBase64(uriStr);
                            if (base64 != null) {
                                imgSizes.put(base64);
                            }
                        }
                        break;
                    case 2:
                        for (int index = 0; index < jsonArray.length(); index++) {
                            String uriStr = jsonArray.getJSONObject(index).optString("uri");
                            base64 = WebViewFragment.handleImgThumbnailToBase64(uriStr);
                            if (base64 != null) {
                                imgSizes.put(base64);
                            }
                        }
                        break;

                }
                // Only a non-empty array counts as success. When every conversion fails, the
                // method sends the unchanged default ResultData rather than an error code.
                if (imgSizes.length() > 0) {
                    Logger.info("toThumbnailBase64", "[ReturnBase64ImgToWeb].imgSizes=" + imgSizes.length());
                    if (jsCallback != null) {
                        jsCallback.invokeCallback("'" + imgSizes.toString() + "'");
                    }
                    return imgSizes.toString();
                }
            } catch (Throwable throwable) {
                result.code = -1;
                result.msg = throwable.getMessage();
                Logger.error(LOG_TAG, "[WebInterface].[DataModule].[toThumbnailBase64] error=" + result.msg);
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
            }
            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "toThumbnailBase64";
        }
    };

    /**
     * Expects {"key":...} and reads the value from the host bridge cache. On success the callback
     * and the return value carry the same JsonUtil form of the value.
     */
    private IApiMethod getWebCacheMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            try {
                // Without a bridge or with empty params, nothing is read and the empty fallback
                // below is used.
                if (webCacheCallback != null && !StringUtils.isEmpty(params)) {
                    JSONObject j = new JSONObject(params);
                    String key = j.optString("key");
                    String val = webCacheCallback.getCache(key);

                    Logger.info(LOG_TAG, "[DataModule].getWebCache key=" + key + ",value=" + val);

                    if (jsCallback != null) {
                        jsCallback.invokeCallback("'" + JsonUtil.toJson(val) + "'");
                    }
                    return JsonUtil.toJson(val);
                }
            } catch (Throwable e) {
                Logger.error(LOG_TAG, "[getWebCache].error=" + e);
            }
            // Fallback reply. The callback gets the text [] while the return value is the JsonUtil
            // form of an empty string; pages reading either one must expect that shape.
            if (jsCallback != null) {
                jsCallback.invokeCallback("'[]'");
            }
            return JsonUtil.toJson("");
        }

        @Override
        public String methodName() {
            return "getWebCache";
        }
    };

    /**
     * Stores each top-level key of the params object in the host cache, taking the value as text
     * via optString. For example, {"a":1,"b":{"c":2}} stores a as "1" and b as the JSON text of
     * the nested object.
     */
    private IApiMethod updateWebCacheMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                JSONObject j = new JSONObject(params);
                Iterator<?> keys = j.keys();
                if (keys != null) {
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // The check is per key, so without a bridge every key is still iterated,
                        // nothing is stored, and success is reported.
                        if (webCacheCallback != null) {
                            webCacheCallback.putCache(key, j.optString(key));
                        }
                    }
                }
            } catch (Throwable e) {
                result.code = -1;
                result.msg = e.getMessage();
                Logger.error(LOG_TAG, "[WebInterface].[DataModule].[setWebCache] error=" + e);
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
            }
            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "updateWebCache";
        }
    };

    /**
     * Starts a single file upload through Bs2UploadCore. On the success path the method does not
     * call jsCallback itself; it passes the callback to uploadSingleFile and returns the default
     * ResultData.
     */
    private IApiMethod uploadFileToBS2Method = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                JSONObject jsonParam = new JSONObject(params);
                // An empty params object is rejected with "param is null" before any field is
                // read.
                if (jsonParam.length() <= 0) {
                    Logger.warn(LOG_TAG, "[uploadToBS2SingleFile] param is null");
                    result.code = -1;
                    result.msg = "param is null";
                    if (jsCallback != null) {
                        jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                    }
                    return JsonUtil.toJson(result);
                }
                String fileId = jsonParam.optString("fileId");
                String postToken = jsonParam.optString("postToken");
                String putToken = jsonParam.optString("putToken");
                String getToken = jsonParam.optString("getToken");
                String localFileName = jsonParam.optString("localFileName");
                String bucketName = jsonParam.optString("bucketName");
                String fileType = jsonParam.optString("fileType");
                String remoteFileName = jsonParam.optString("remoteFileName");
                // postToken, localFileName, bucketName, fileType and remoteFileName are required.
                // fileId, putToken and getToken may be absent and are then passed on as empty
                // strings.
                if (StringUtils.isEmpty(postToken)
                        || StringUtils.isEmpty(localFileName)
                        || StringUtils.isEmpty(bucketName)
                        || StringUtils.isEmpty(fileType)
                        || StringUtils.isEmpty(remoteFileName)) {
                    Logger.warn(LOG_TAG, "[uploadToBS2SingleFile] Missing Parameters,jsonParam=" + jsonParam.toString());
                    result.code = -1;
                    result.msg = "Missing Parameters";
                    if (jsCallback != null) {
                        jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                    }
                    return JsonUtil.toJson(result);
                }
                Bs2UploadCore bs2Core = CoreManager.getService(Bs2UploadCore.class);
                bs2Core.uploadSingleFile(bucketName, localFileName, remoteFileName,
                        postToken, getToken, putToken, fileType, fileId, jsCallback);
            } catch (Throwable e) {
                Logger.error("webdev", "[WebInterface].[DataModule].[uploadFileToBS2] error=" + (e == null ? "null" : e.getMessage()));
            }
            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "uploadFileToBS2";
        }
    };

    /**
     * Replies "0" unless the channel core reports In_Channel and has a current ChannelInfo. The
     * callback gets the JsonUtil form of the id string; the return value is the plain digits.
     */
    private IApiMethod getChannelTopASidMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            String topASid = "0";

            if (CoreManager2.getChannelCore().getChannelState() == ChannelState.In_Channel) {
                ChannelInfo channelInfo = CoreManager2.getChannelCore().getCurrentChannelInfo();
                if (null != channelInfo) {
                    topASid = String.valueOf(channelInfo.topASid);
                }
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback(JsonUtil.toJson(topASid));
            }

            return topASid;
        }

        @Override
        public String methodName() {
            return "getChannelTopASid";
        }
    };

    /**
     * Same rule as getChannelTopASid, applied to the topSid field.
     */
    private IApiMethod getChannelTopSidMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            String topSid = "0";

            if (CoreManager2.getChannelCore().getChannelState() == ChannelState.In_Channel) {
                ChannelInfo channelInfo = CoreManager2.getChannelCore().getCurrentChannelInfo();
                if (null != channelInfo) {
                    topSid =String.valueOf(channelInfo.topSid);
                }
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback(JsonUtil.toJson(topSid));
            }

            return topSid;
        }

        @Override
        public String methodName() {
            return "getChannelTopSid";
        }
    };

    /**
     * Same rule as getChannelTopASid, applied to the subSid field.
     */
    private IApiMethod getChannelSubSidMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            String subSid = "0";

            if (CoreManager2.getChannelCore().getChannelState() == ChannelState.In_Channel) {
                ChannelInfo channelInfo = CoreManager2.getChannelCore().getCurrentChannelInfo();
                if (null != channelInfo) {
                    subSid = String.valueOf(channelInfo.subSid);
                }
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback(JsonUtil.toJson(subSid));
            }

            return subSid;
        }

        @Override
        public String methodName() {
            return "getChannelSubSid";
        }
    };

    /**
     * Needs only the In_Channel state, not a ChannelInfo. The uid comes straight from the channel
     * core and defaults to "0" outside a channel.
     */
    private IApiMethod getChannelTopMicUidMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            String topMicUid = "0";
            if (CoreManager2.getChannelCore().getChannelState() == ChannelState.In_Channel) {
                topMicUid = String.valueOf(CoreManager2.getChannelCore().getCurrentTopMicUid());
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback(JsonUtil.toJson(topMicUid));
            }

            return topMicUid;
        }

        @Override
        public String methodName() {
            return "getChannelTopMicUid";
        }
    };

    /**
     * Channel quit and join are handled by their own classes, each given this module instance.
     */
    private IApiMethod quitChannelMethod = new QuitChannelMethod(this);
    private IApiMethod joinChannelMethod = new JoinChannelMethod(this);

    /**
     * Expects {"playState":"play"|"stop"} and toggles video playback through setVideoPlaying. Any
     * other string is ignored and still reported as success.
     */
    private IApiMethod videoPlayCtrlMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                JSONObject jsonObject = new JSONObject(params);

                // get throws when playState is absent, which becomes code -1. A present but
                // non-string value simply fails both equals checks.
                if(jsonObject.get("playState").equals("play") )
                {
                    Logger.info( LOG_TAG,"webdev play param="+params);
                    setVideoPlaying(true);

                }
                else if(jsonObject.get("playState").equals("stop") )
                {
                    Logger.info( LOG_TAG,"webdev stop param="+params);
                    setVideoPlaying(false);
                }

            } catch (Exception ex) {
                Logger.error(LOG_TAG, "VideoPlayCtrl invoke fail");
                result.code = -1;
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
            }
            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "videoPlayCtrl";
        }
    };

    /**
     * Hands the raw params to the host bridge's sendToServer. Success is reported even when no
     * bridge exists and nothing is sent.
     */
    private IApiMethod webDataToServerMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();

            if(webCacheCallback!=null){
                webCacheCallback.sendToServer(params);
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
            }
            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "webDataToServer";
        }
    };

    /**
     * Returns the web token of the logged-in credential, or an empty string when logged out. Only
     * the callback text is URL-encoded, and only above JELLY_BEAN_MR2. For example, token "a b"
     * reaches the callback as '"a+b"', while the return value is the quoted "a b".
     */
    private IApiMethod webTicketMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            String token = "";
            if (LoginUtil.isLogined()) {
                token = LoginCreditHolder.INSTANCE.getCredential().getWebToken();
            }
            if(jsCallback != null){
                try {
                    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2){
                        jsCallback.invokeCallback("'" + JSONObject.quote(token) + "'");
                    }else{
                        jsCallback.invokeCallback("'" + JSONObject.quote(URLEncoder.encode(token, "UTF-8")) + "'");
                    }

                }catch (UnsupportedEncodingException e){
                    Logger.logThrowable(LOG_TAG, e);
                    jsCallback.invokeCallback("'" + JSONObject.quote(token) + "'");
                }
            }

            return JSONObject.quote(token);
        }

        @Override
        public String methodName() {
            return "webTicket";
        }
    };

    /**
     * Same reply scheme as webTicket, but the ticket comes from AuthSDK.getTicket for
     * AuthConfig.APP_ID, and it is empty when logged out.
     */
    private IApiMethod miWebTicketMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            String miToken = "";
            if (LoginUtil.isLogined()) {
                miToken = AuthSDK.getTicket(AuthConfig.APP_ID);
            }
            if(jsCallback != null){
                try {
                    if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2){
                        jsCallback.invokeCallback("'" + JSONObject.quote(miToken) + "'");
                    }else{
                        jsCallback.invokeCallback("'" + JSONObject.quote(URLEncoder.encode(miToken, "UTF-8")) + "'");
                    }
                }catch (UnsupportedEncodingException e){
                    Logger.logThrowable(LOG_TAG, e);
                    jsCallback.invokeCallback("'" + JSONObject.quote(miToken) + "'");
                }
            }
            return JSONObject.quote(miToken);
        }

        @Override
        public String methodName() {
            return "miWebTicket";
        }
    };

    /**
     * Reports LoginUtil.getUid without checking login state. The callback gets the JsonUtil form
     * of the long; the return value is its decimal string.
     */
    private IApiMethod myUidMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            long uuid = LoginUtil.getUid();
            Logger.info(LOG_TAG, "myUid = " + uuid);
            if (jsCallback != null) {
                jsCallback.invokeCallback(JsonUtil.toJson(uuid));
            }
            return String.valueOf(uuid);
        }

        @Override
        public String methodName() {
            return "myUid";
        }
    };

    /**
     * Replies {"nickName":...,"iconUrl":...}, with both empty when logged out or when no source is
     * found. The cached UserInfo for the login uid is preferred. The current Account is used only
     * when there is no cached info and its userId matches the login uid, so an account belonging
     * to another user is ignored.
     */
    private IApiMethod currentLoginUserInfoMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            Logger.info(LOG_TAG, "[currentLoginUserInfo]");
            JSONObject loginUserInfo = new JSONObject();
            String username = "";
            String headUrl = "";
            try{
                if (LoginUtil.isLogined()) {
                    long loginUid = LoginUtil.getUid();
                    UserInfo info = CoreManager2.getUserCore().getCacheUserInfoByUid(loginUid);

                    // A cached info whose four icon URLs are all blank leaves headUrl empty. The
                    // Account is not tried in that case.
                    if (info != null) {
                        // reserve1 takes precedence over the nick name
                        if (!StringUtils.isEmpty(info.reserve1)) {
                            username = info.reserve1;
                        } else {
                            username = info.nickName;
                        }
                        // first non-blank icon url, from the original size down
                        if(!StringUtils2.isBlank(info.iconUrl)){
                            headUrl = info.iconUrl;
                        }else if(!StringUtils2.isBlank(info.iconUrl_100_100)){
                            headUrl = info.iconUrl_100_100;
                        }else if(!StringUtils2.isBlank(info.iconUrl_144_144)) {
                            headUrl = info.iconUrl_144_144;
                        }else if(!StringUtils2.isBlank(info.iconUrl_640_640)) {
                            headUrl = info.iconUrl_640_640;
                        }
                    } else {
                        Account acount = LoginUtil.getCurrentAccount();
                        if(acount != null && acount.userId == loginUid){
                            username = acount.name;
                            headUrl = acount.iconUrl;
                        }
                    }
                } else {
                    Logger.info(LOG_TAG, "[currentLoginUserInfo] not login !");
                }

                // org.json removes a key whose put value is null. A null nickName or account name
                // therefore drops the key instead of sending null.
                loginUserInfo.put("nickName", username);
                loginUserInfo.put("iconUrl", headUrl);
                if (jsCallback!=null) {

                    if(Logger.isDebugEnabled()) {
                        Logger.debug(LOG_TAG, "[currentLoginUserInfo] callback loginUserInfo=" + loginUserInfo.toString());
                    }

                    jsCallback.invokeCallback("'" + loginUserInfo.toString() + "'");
                }

            }catch (Throwable e) {
                Logger.error(LOG_TAG, "get currentLoginUserInfo throwable=" + e);
            }

            return loginUserInfo.toString();
        }

        @Override
        public String methodName() {
            return "currentLoginUserInfo";
        }
    };

    /**
     * Reports the yyId field of the cached UserInfo for the current uid, or 0 when the cache has
     * no entry.
     */
    private IApiMethod myImidMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            long id = LoginUtil.getUid();
            long yyid = 0;
            UserInfo userInfo = CoreManager2.getUserCore().getCacheUserInfoByUid(id);
            if (userInfo != null) {
                yyid = userInfo.yyId;
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback(JsonUtil.toJson(yyid));
            }

            return String.valueOf(yyid);
        }

        @Override
        public String methodName() {
            return "myImid";
        }
    };

    /**
     * The callback and the return value are the unquoted text "true" or "false". Login state is
     * read separately for each, so the two can differ only if it changes in between.
     */
    private IApiMethod isLoginedMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if (jsCallback != null) {
                jsCallback.invokeCallback(String.valueOf(LoginUtil.isLogined()));
            }

            return String.valueOf(LoginUtil.isLogined());
        }

        @Override
        public String methodName() {
            return "isLogined";
        }
    };

    /**
     * Reads the int preference "isShowDiamondAndroid". An absent key or 0 gives false, and any
     * other value gives true; for example, 2 gives true.
     */
    private IApiMethod isShowDiamondMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            boolean showDiamond;
            if (GlobalPreferences.getInstance().getInt("isShowDiamondAndroid", 0) == 0) {
                showDiamond = false;
            } else {
                showDiamond = true;
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback(String.valueOf(showDiamond));
            }
            return String.valueOf(showDiamond);
        }

        @Override
        public String methodName() {
            return "isShowDiamond";
        }
    };

    /**
     * Preference key under which checkinStatus stores the page's status string.
     */
    private static final String CHECKIN_STATUS_KEY = "user_checkin_status";

    /**
     * Stores the "status" field in preferences; a missing field is stored as an empty string.
     * Replies code 1, or code 0 with the message when params are not JSON. The return value is
     * empty on both paths, so the result reaches the page only through the callback.
     */
    private IApiMethod checkinStatusMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                JSONObject json = new JSONObject(params);
                String status = json.optString("status");
                GlobalPreferences.getInstance().putString(CHECKIN_STATUS_KEY, status);
                result.code = 1;

                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
            } catch ( Throwable ex) {
                result.code = 0;
                result.msg = ex.getMessage();
                String ret = JsonUtil.toJson(result);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + ret + "'");
                }
            }
            return "";
        }

        @Override
        public String methodName() {
            return "checkinStatus";
        }

    };

    /**
     * Reports notification permission as data "1" or "0" with code 1, through the callback only.
     * The return value is empty. isEnabled runs before the try, so only building and sending the
     * reply is covered by the catch.
     */
    private IApiMethod notificationPermissionMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            boolean permissionEnable = NotificationPermissionChecker.isEnabled();
            try {
                result.code = 1;
                result.data = permissionEnable ? "1" : "0";

                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
            } catch (Throwable ex) {
                result.code = 0;
                result.msg = ex.getMessage();
                String ret = JsonUtil.toJson(result);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + ret + "'");
                }
            }
            return "";
        }

        @Override
        public String methodName() {
            return "getNotificationPermission";
        }
    };

    /**
     * Replies with the constant "true" and performs no check.
     */
    private IApiMethod isPluginLoadedMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            String isPluginLoaded = "true";
            Logger.info("isPluginLoaded", "isPluginLoaded = " + isPluginLoaded);
            if (jsCallback != null) {
                jsCallback.invokeCallback(isPluginLoaded);
            }
            return isPluginLoaded;
        }

        @Override
        public String methodName() {
            return "isPluginLoaded";
        }
    };

    /**
     * Sends a gift unless parents mode is on, in which case the parents-mode dialog is shown and
     * the page gets no callback. Reads giftId (default 0), toUid (default 0) and num (default 1).
     * Invalid JSON or a failing core call becomes code -1.
     */
    private IApiMethod sendGiftMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();

            // gifts are blocked while parents mode is on
            String isParentMode = "false";
            // A missing CommandProxy or an empty query answer counts as not in parents mode. Only
            // a value that StringUtils2.isTrue accepts blocks the gift.
            if (CoreManager3.getCore(CommandProxy.class) != null) {
                isParentMode = CoreManager3.getCore(CommandProxy.class).query("cmdIsParentsMode");
                if (StringUtils.isEmpty(isParentMode)) {
                    isParentMode = "false";
                }
            }

            if (StringUtils2.isTrue(isParentMode)) {
                showParentsModeDialog(context);
            } else {
                try {
                    JSONObject jsonObject = new JSONObject(params);
                    int giftId = jsonObject.optInt("giftId", 0);
                    long toUid = jsonObject.optLong("toUid", 0);
                    int giftNum = jsonObject.optInt("num", 1);
                    if (CoreManager3.getCore(LiveReplayModule.class) != null) {
                        // Free gifts go through sendFreeGift. Any other gift type goes through
                        // sendGift with a trailing 0.
                        if (CoreManager3.getCore(LiveReplayModule.class).getGiftInfo(giftId).getType() == GiftConfigType.FreeGift) {
                            CoreManager3.getCore(LiveReplayModule.class).sendFreeGift(giftId, toUid, giftNum);
                        } else {
                            CoreManager3.getCore(LiveReplayModule.class).sendGift(giftId, toUid, giftNum, 0);
                        }
                    }
                } catch (Exception e) {
                    Logger.logThrowable(LOG_TAG, e);
                    result.code = -1;
                }
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
            }

            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "sendGift";
        }
    };


    /**
     * Paid counterpart of sendGift with the same parents-mode gate and the same defaults. The
     * result goes back later through GiftCallbackHolder rather than a direct callback. The return
     * value only reports parsing or dispatch failure as code -1.
     */
    private IApiMethod sendGiftInPaidMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();

            String isParentMode = "false";
            if (CoreManager3.getCore(CommandProxy.class) != null) {
                isParentMode = CoreManager3.getCore(CommandProxy.class).query("cmdIsParentsMode");
                if (StringUtils.isEmpty(isParentMode)) {
                    isParentMode = "false";
                }
            }

            if (StringUtils2.isTrue(isParentMode)) {
                showParentsModeDialog(context);
            } else {
                try {
                    JSONObject object = new JSONObject(params);

                    Logger.info("paydev", "object=" + object);
                    int giftId = object.optInt("giftId", 0);
                    long toUid = object.optLong("toUid", 0);
                    int giftNum = object.optInt("num", 1);
                    JSONObject detailObject = null;
                    // detail is optional. When present, each of its values is read with getString,
                    // which turns numbers and booleans into text, so {"a":1} becomes a→"1".
                    if (object.has("detail")) {
                        detailObject = object.optJSONObject("detail");
                    }

                    Map<String, String> detailMap = new HashMap<>();
                    if (detailObject != null) {
                        Iterator<String> it = detailObject.keys();
                        if (it != null) {
                            while (it.hasNext()) {
                                String key = it.next();
                                String value = detailObject.getString(key);
                                detailMap.put(key, value);
                            }
                        }
                    }

                    // The callback is registered only when the replay module exists, so no entry
                    // is left in the holder when the gift cannot be sent.
                    if (CoreManager3.getCore(LiveReplayModule.class) != null) {
                        if (jsCallback != null) {
                            // The callback's hashCode text is the lookup key. It is stored in
                            // GiftCallbackHolder.callbackMap and added to the detail map as
                            // "callbackKey". A page-supplied callbackKey is overwritten, and the
                            // same callback object used twice maps to one entry.
                            String key = jsCallback.hashCode() + "";
                            GiftCallbackHolder.callbackMap.put(key, jsCallback);
                            detailMap.put("callbackKey", key);
                        }
                        CoreManager3.getCore(LiveReplayModule.class).sendPaidGift(giftId, toUid, giftNum, 1, detailMap, false);
                    }
                } catch (Exception e) {
                    Logger.logThrowable(LOG_TAG, e);
                    result.code = -1;
                }
            }

            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "sendGiftInPaid";
        }
    };

    /**
     * Asks for the free gift list only when logged in and inside a channel. Otherwise it does
     * nothing, yet success is still reported.
     */
    private IApiMethod queryFreeGiftMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();

            if (LoginUtil.isLogined() && CoreManager2.getChannelCore().getChannelState() == ChannelState.In_Channel) {
                if (CoreManager3.getCore(LiveReplayModule.class) != null) {
                    CoreManager3.getCore(LiveReplayModule.class).queryFreeGift();
                }
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
            }
            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "queryFreeGift";
        }
    };

    /**
     * Handled by BatchQueryFollowStatusV2Method, which is given this module instance.
     */
    private IApiMethod batchQueryFollowStatusV2Method = new BatchQueryFollowStatusV2Method(this);

    /**
     * Replies "1" when params hold an int notificationID and a JSON object userInfo. Any parse
     * failure replies "0".
     */
    private IApiMethod postNotificationMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            try {
                JSONObject jsonObject = new JSONObject(params);
                int notificationID = jsonObject.getInt("notificationID");
                JSONObject userInfo = jsonObject.getJSONObject("userInfo");
            }catch (Throwable e) {
                Logger.logThrowable(LOG_TAG, e);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("0");
                }
                return "0";
            }

            if (jsCallback != null) {
                jsCallback.invokeCallback("1");
            }
            return "1";
        }

        @Override
        public String methodName() {
            return "postNotification";
        }
    };

    /**
     * Reads the MAC through ClientInfoUtils using the application context, not the passed context.
     * A thrown exception leaves an empty string. The callback and the return value carry the same
     * JsonUtil form.
     */
    private IApiMethod getMacMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            // The verbose entry log runs only when the logger is not set above verbose.
            if ( !Logger.isAboveVerbose() )
            {
                Logger.verbose("cmddev", "invoke getMac");
            }

            String imei = "";

            try {
                imei =  ClientInfoUtils.getMac(AppEnvironment.getInstance().getAppContext());
            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "getMac " +  imei);
            }


            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(imei)  + "'");
            }
            return  JsonUtil.toJson(imei);
        }

        @Override
        public String methodName() {
            return "getMac";
        }
    };

    /**
     * Same pattern as getMac, reading the IMEI instead. Any exception yields an empty string.
     */
    private IApiMethod getImeiMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if ( !Logger.isAboveVerbose() )
            {
                Logger.verbose("cmddev", "invoke getImei");
            }

            String imei = "";

            try {
                imei = ClientInfoUtils.getImei(AppEnvironment.getInstance().getAppContext());
            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "getImei " + imei);
            }


            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(imei)  + "'");
            }
            return  JsonUtil.toJson(imei);
        }

        @Override
        public String methodName() {
            return "getImei";
        }
    };

    /**
     * Replies with the app's version name read from the application context, or an empty string if
     * reading throws.
     */
    private IApiMethod getYYVersionMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if ( !Logger.isAboveVerbose() )
            {
                Logger.verbose("cmddev", "invoke getYYversion");
            }

            String yyVersion = "";

            try {
                yyVersion = AppVersion.fromContext(AppEnvironment.getInstance().getAppContext()).getVersionName();
            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "getYYVersion " + yyVersion);
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(yyVersion)  + "'");
            }
            return JsonUtil.toJson(yyVersion);
        }

        @Override
        public String methodName() {
            return "getYYVersion";
        }
    };

    /**
     * Same pattern, replying with ChannelSourceUtils.getChannelSource for the application context.
     */
    private IApiMethod getChannelSourceMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if ( !Logger.isAboveVerbose() )
            {
                Logger.verbose("cmddev", "invoke getChannelSource");
            }

            String cid = "";

            try {
                cid = ChannelSourceUtils.getChannelSource(AppEnvironment.getInstance().getAppContext());
            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "getChannelSource " + cid);
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(cid)  + "'");
            }

            return JsonUtil.toJson(cid);
        }

        @Override
        public String methodName() {
            return "getChannelSource";
        }
    };

    /**
     * Parses onlyKey, platform, request_id, response_id and the request_extendDic map, then sends
     * the command through TurntableCore. The immediate return is the JsonUtil form of "1" even
     * when parsing fails; later answers use the callback registered under response_id.
     */
    private IApiMethod sendCommandMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()) {
                Logger.debug( "cmddev","invoke sendCommand param=" +params);
            }

            try {
                JSONObject jsonObject = new JSONObject(params);
                String onlyKey = jsonObject.optString("onlyKey");
                int platform = jsonObject.optInt("platform");
                int requestId = jsonObject.optInt("request_id");
                int responseId = jsonObject.optInt("response_id");
                Map<String,String> requestDic = new HashMap<>();
                // request_extendDic is required. Without it getJSONObject throws, so neither the
                // callback is registered nor the command sent. Its values are copied as text via
                // optString.
                JSONObject request_extendDic = jsonObject.getJSONObject("request_extendDic");
                Iterator<String> ite = request_extendDic.keys();
                while(ite.hasNext()) {
                    String key = ite.next();
                    String value = request_extendDic.optString(key);
                    requestDic.put(key,value);
                }

                // The callback is registered before the command is sent. A missing response_id
                // registers under "0", because optInt defaults to 0.
                CoreManager2.getCore(TurntableCore.class).registerCallback(String.valueOf(responseId),jsCallback);
                CoreManager2.getCore(TurntableCore.class).sendCommand(onlyKey,platform,requestId,requestDic);

            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "sendCommand " );
            }

            return  JsonUtil.toJson("1");
        }

        @Override
        public String methodName() {
            return "sendCommand";
        }
    };


    /**
     * Runs the same parse as sendCommand but only registers the callback under response_id and
     * sends nothing. Because the parse still requires request_extendDic, a call without it
     * registers no callback.
     */
    private IApiMethod registerCommandMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()) {
                Logger.debug( "cmddev","invoke registerCommand param=" +params);
            }

            try {
                JSONObject jsonObject = new JSONObject(params);
                String onlyKey = jsonObject.optString("onlyKey");
                int platform = jsonObject.optInt("platform");
                int requestId = jsonObject.optInt("request_id");
                int responseId = jsonObject.optInt("response_id");
                Map<String,String> requestDic = new HashMap<>();
                JSONObject request_extendDic = jsonObject.getJSONObject("request_extendDic");
                Iterator<String> ite = request_extendDic.keys();
                while(ite.hasNext()) {
                    String key = ite.next();
                    String value = request_extendDic.optString(key);
                    requestDic.put(key,value);
                }

                CoreManager2.getCore(TurntableCore.class).registerCallback(String.valueOf(responseId),jsCallback);

            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "registerCommand " );
            }
            return  JsonUtil.toJson("1");
        }

        @Override
        public String methodName() {
            return "registerCommand";
        }
    };


    /**
     * Drops every TurntableCore callback registered under response_id, which is "0" when absent.
     * It replies "1" whether or not parsing succeeded.
     */
    private IApiMethod unRegisterAllCommandMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()) {
                Logger.debug( "cmddev","invoke unRegisterAllCommandWithRespondID " +unRegisterAllCommandMethod);
            }

            try {
                JSONObject jsonObject = new JSONObject(params);
                int responseId = jsonObject.optInt("response_id");
                CoreManager2.getCore(TurntableCore.class).unRegisterCallbacks(String.valueOf(responseId));
            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "unRegisterAllCommandWithRespondID " );
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson("1") + "'");
            }
            return  JsonUtil.toJson("1");
        }

        @Override
        public String methodName() {
            return "unRegisterAllCommandWithRespondID";
        }
    };

    /**
     * Sends one event statistic for the current uid with fixed codes and replies "1". params are
     * not read.
     */
    private IApiMethod turnTableLotteryMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()) {
                Logger.debug( LOG_TAG,"invoke turnTableLottery " +unRegisterAllCommandMethod);
            }

            StatisticCore statisticCore = CoreManager.getService(StatisticCore.class);
            statisticCore.sendEventStatistic(LoginUtil.getUid(),"2101","0002");

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "turnTableLottery " );
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson("1") + "'");
            }
            return  JsonUtil.toJson("1");
        }

        @Override
        public String methodName() {
            return "turnTableLottery";
        }
    };

    /**
     * The single instance that invoke and onQueryRedDiamondAmount share. It keeps only the most
     * recent callback, so a second page call before the answer arrives takes over the reply, and
     * the first caller's callback is lost.
     */
    private RedDiamondBlance redDiamondBalance = new RedDiamondBlance();

    /**
     * Stores the caller's callback, then either asks the pay core for the amount or, when logged
     * out, answers at once with result 0, redDiamond 0 and an empty error. The logged-in answer
     * arrives through onQueryRedDiamondAmount.
     */
    @DontProguardClass
    private class RedDiamondBlance implements IApiMethod {
        /**
         * Last callback given to invoke. It is never cleared, so later amount events also reach
         * it.
         */
        JsCallback jsCallback;

        @Override
        public String methodName() {
            return "getRedDiamondBalance";
        }

        public JsCallback geJsCallback(){
            return jsCallback;
        }

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "invoke getRedDiamondBalance param=" + params);
            }
            this.jsCallback = jsCallback;
            if(LoginUtil.isLogined()){
                IPayCore payCore = CoreManager2.getCore(IPayCore.class);
                payCore.queryRedDiamondAmount(LoginUtil.getUid());
            }else {
                JSONObject jo = new JSONObject();
                try {
                    jo.put("result",0);
                    jo.put("redDiamond",0);
                    jo.put("error", "");
                    // redDiamondBalance is this same instance, so this reads the callback stored
                    // just above.
                    if (redDiamondBalance.geJsCallback() != null) {
                        redDiamondBalance.geJsCallback().invokeCallback(JSONObject.quote(jo.toString()));
                    }
                } catch (JSONException e) {
                    Logger.error(LOG_TAG, "[onQueryRedDiamondAmount],error==" + e);
                }
            }


            if (Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "getRedDiamondBalance ");
            }
            // The immediate return is only an acknowledgement; the amount itself goes through the
            // callback.
            return JsonUtil.toJson("1");
        }
    }

    /**
     * Answers the pending getRedDiamondBalance callback with
     * {"result":...,"redDiamond":...,"error":""}, passed as a JSONObject.quote string. A true
     * event result is written as 0 and false as 1, matching the 0 that the logged-out reply uses.
     */
    @BusEvent(sync = true)
    public void onQueryRedDiamondAmount(QueryRedDiamondAmountEvent event) {
        Boolean result = event.getResult();
        long redDiamond = event.getRedDiamond();
        if (Logger.isDebugEnabled()) {
            Logger.debug(LOG_TAG, "[onQueryRedDiamondAmount]==" + redDiamond);
        }

        JSONObject jo = new JSONObject();
        try {
            jo.put("result",result?0:1);
            jo.put("redDiamond",redDiamond);
            jo.put("error", "");
            if(redDiamondBalance.geJsCallback() != null) {
                redDiamondBalance.geJsCallback().invokeCallback(JSONObject.quote(jo.toString()));
            }
        } catch (JSONException e) {
            Logger.error(LOG_TAG, "[onQueryRedDiamondAmount],error==" + e);
        }
    }

    /**
     * Refreshes the free gift list through the replay module without the login and channel checks
     * that queryFreeGift makes, then replies "1".
     */
    private IApiMethod weekCardBuySuccessMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "giftdev weekcardbuysuccess");
            }

            if (CoreManager3.getCore(LiveReplayModule.class) != null) {
                CoreManager3.getCore(LiveReplayModule.class).queryFreeGift();
            }


            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson("1") + "'");
            }
            return JsonUtil.toJson("1");
        }

        @Override
        public String methodName() {
            return "weekCardBuySuccess";
        }
    };

    /**
     * Reads the unread count for one classifyId. Logged out, it answers at once with code 0, msg
     * "not login" and nums 0. Otherwise a one-shot MessageCountListener answers through the
     * callback when the count event arrives. The return value is "1" on every path.
     */
    private IApiMethod getMessageCenterCountMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if (Logger.isDebugEnabled()) {
                Logger.debug("[getMessageCenterCountByClassifyId]", "[getMessageCenterCountByClassifyId]");
            }

            try {
                JSONObject jsonObject = new JSONObject(params);
                int classifyId = jsonObject.optInt("classifyId");

                if(! LoginUtil.isLogined()) {
                    JSONObject notify = new JSONObject();
                    JSONObject data = new JSONObject();
                    notify.put("msg", "not login");
                    notify.put("code", 0);
                    data.put("classifyId", classifyId);
                    data.put("nums", 0);
                    notify.put("data", data);

                    if (jsCallback != null) {
                        jsCallback.invokeCallback("'" + notify.toString() + "'");
                    }

                    return JsonUtil.toJson("1");
                }

                // A new listener is made per call and carries this call's classifyId and callback.
                MessageCountListener obj = new MessageCountListener(classifyId, jsCallback);
                CoreManager2.removeClient(obj);
                // The listener is registered before the query is issued, so its handler is already
                // in place when the result event is posted.
                CoreManager2.addClient(obj);

                MessageNotifyCenterCore core = CoreManager2.getCore(MessageNotifyCenterCore.class);
                core.querySingleStatusNum(classifyId);

            } catch (Throwable e) {
                Logger.error("[getMessageCenterCountByClassifyId]", "error=" + e);
            }


            return JsonUtil.toJson("1");
        }

        @Override
        public String methodName() {
            return "getMessageCenterCountByClassifyId";
        }
    };


    /**
     * One-shot bridge from the count event to one page callback. It holds the classifyId to echo
     * back and unregisters itself on the first event it receives.
     */
    static class MessageCountListener implements EventCompat {
        private final int classifyId;
        private final JsCallback jsCallback;
        private EventBinder eventBinder;

        /**
         * The binder is created on first bind and reused afterwards.
         */
        public void onEventBind() {
            if (eventBinder == null) {
                eventBinder = new DataModule$MessageCountListener$$EventBinder();
            }
            eventBinder.bindEvent(this);
        }

        public void onEventUnBind() {
            if (eventBinder != null) {
                eventBinder.unBindEvent();
            }
        }

        MessageCountListener(int classifyId, JsCallback jsCallback) {
            this.classifyId = classifyId;
            this.jsCallback = jsCallback;
        }

        /**
         * Removes itself before replying, so one listener answers at most once. No error gives
         * code 1 with an empty msg; an error gives code 0 with its message. For example, count 3
         * without error for classifyId 7 gives code 1 and data with classifyId 7 and nums 3.
         */
        @BusEvent(busType = 1, busName = "plugin_pluginunionmain", sync = true)
        public void onQuerySingleMessageNotifyCenterStatusNum(QuerySingleMessageNotifyEvent event) {
            int count = event.getCount();
            CoreError err = event.getError();

            Logger.info(LOG_TAG, "onQuerySingleMessageNotifyCenterStatusNum count = " + count);

            CoreManager2.removeClient(this);
            try {
                JSONObject notify = new JSONObject();
                JSONObject data = new JSONObject();
                if (err == null) {
                    notify.put("msg", "");
                    notify.put("code", 1);
                } else {
                    notify.put("msg", err.message);
                    notify.put("code", 0);
                }

                data.put("classifyId", classifyId);
                data.put("nums", count);
                notify.put("data", data);

                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + notify.toString() + "'");
                }
            } catch (Throwable e) {
                Logger.error("[getMessageCenterCountByClassifyId]", "onQuerySingleMessageNotifyCenterStatusNum");
            }
        }
    }

    /**
     * One-shot listener for a channel owner lookup. It unregisters on the first owner event and
     * answers only when uid is positive and the event's channel equals channelId.
     */
    static class ChannelOwnerListener implements EventCompat {
        private long uid;
        private long channelId;
        private JsCallback jsCallback;
        private EventBinder eventBinder;

        public void onEventBind() {
            if (eventBinder == null) {
                eventBinder = new DataModule$ChannelOwnerListener$$EventBinder();
            }
            eventBinder.bindEvent(this);
        }

        public void onEventUnBind() {
            if (eventBinder != null) {
                eventBinder.unBindEvent();
            }
        }

        @BusEvent(sync = true)
        public void onQueryChannelOwnerResponse(QueryChannelOwnerEvent event) {
            long ownerUid = event.getOwnerUid();
            long eventChannelId = event.getChannelId();
            CoreManager2.removeClient(this);
            if (uid > 0L && channelId == eventChannelId) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(Long.valueOf(ownerUid)) + "'");
            }
        }
    }

    /**
     * Inner rather than static, so it can reach the module's mainHandler to cancel its timeout. It
     * answers one batch follow query with the raw follow map as data and code 0.
     */
    class FollowStatusListener implements EventCompat {
        private final JsCallback jsCallback;
        // This query's own timeout, cancelled when its answer arrives.
        Runnable timeoutRunnable;
        private EventBinder eventBinder;

        public void onEventBind() {
            if (eventBinder == null) {
                eventBinder = new DataModule$FollowStatusListener$$EventBinder();
            }
            eventBinder.bindEvent(this);
        }

        public void onEventUnBind() {
            if (eventBinder != null) {
                eventBinder.unBindEvent();
            }
        }

        FollowStatusListener(JsCallback jsCallback) {
            this.jsCallback = jsCallback;
        }

        /**
         * Unregisters and cancels the timeout on the first event. It replies only when the event
         * uid is nonzero and equals the current login uid, so an event for another uid consumes
         * the listener without answering.
         */
        @BusEvent(sync = true)
        public void onQueryBookAnchorBatchResult(QueryBookAnchorBatchEvent event) {
            long uid = event.getUid();
            Map friendList = event.getFollowMap();
            CoreManager2.removeClient(this);
            if (timeoutRunnable != null) {
                mainHandler.removeCallbacks(timeoutRunnable);
            }
            Logger.info(LOG_TAG, "onQueryBookAnchorBatchResult uid:" + uid + ",friendList=" + friendList);
            if (uid != 0L && uid == LoginUtil.getUid()) {
                ResultData result = new ResultData();
                result.code = 0;
                result.data = friendList;
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
            }
        }
    }

    /**
     * Variant of FollowStatusListener that reports follow flags as 1 or 0. The same one-shot and
     * uid rules apply.
     */
    class FollowStatusV2Listener implements EventCompat {
        private final JsCallback jsCallback;
        // This query's own timeout, cancelled when its answer arrives.
        Runnable timeoutRunnable;
        private EventBinder eventBinder;

        public void onEventBind() {
            if (eventBinder == null) {
                eventBinder = new DataModule$FollowStatusV2Listener$$EventBinder();
            }
            eventBinder.bindEvent(this);
        }

        public void onEventUnBind() {
            if (eventBinder != null) {
                eventBinder.unBindEvent();
            }
        }

        FollowStatusV2Listener(JsCallback jsCallback) {
            this.jsCallback = jsCallback;
        }

        @BusEvent(sync = true)
        public void onQueryBookAnchorBatchResult(QueryBookAnchorBatchEvent event) {
            long uid = event.getUid();
            Map friendList = event.getFollowMap();
            // A null follow map is treated as empty, so the page then gets an empty data object.
            if (friendList == null) {
                friendList = new HashMap<>();
            }
            // follow flags as 1 / 0 instead of booleans
            Map statusMap = new HashMap<>();
            // Each value is cast to Boolean. For example, {"100":true,"200":false} becomes
            // {"100":1,"200":0}.
            for (Map.Entry entry : (Set<Map.Entry>) friendList.entrySet()) {
                if ((Boolean) entry.getValue()) {
                    statusMap.put(entry.getKey(), 1);
                    continue;
                }
                statusMap.put(entry.getKey(), 0);
            }
            CoreManager2.removeClient(this);
            if (timeoutRunnable != null) {
                mainHandler.removeCallbacks(timeoutRunnable);
            }
            Logger.info(LOG_TAG, "EventObjectV2 onQueryBookAnchorBatchResult uid:" + uid + ",friendList=" + friendList);
            if (uid != 0L && uid == LoginUtil.getUid()) {
                ResultData result = new ResultData();
                result.code = 0;
                result.data = statusMap;
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
            }
        }
    }

    /**
     * Reads a persisted string by the "key" field and replies with its JsonUtil form. Null params,
     * a parse error or a blank stored value all reply "-1", so a stored "-1" cannot be told apart
     * from absence.
     */
    private IApiMethod getWebDataFromDiskMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()){
                Logger.debug("getWebDataFromDisk", "param=" + params);
            }
            try {
                if (params != null) {
                    JSONObject json = new JSONObject(params);
                    String key = json.optString("key");
                    if (key != null) {
                        String result = GlobalPreferences.getInstance().getPersistString(key);
                        if (!StringUtils2.isBlank(result)) {
                            if (jsCallback != null) {
                                jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                            }
                            return JsonUtil.toJson(result);
                        }
                    }
                }

            } catch (Exception ex) {
                Logger.error(LOG_TAG, "getWebDataFromDisk error=" + ex);
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson("-1") + "'");
            }
            return JsonUtil.toJson("-1");
        }

        @Override
        public String methodName() {
            return "getWebDataFromDisk";
        }
    };

    /**
     * Expects {"key":...,"result":...}. An empty or missing result removes the persisted key; any
     * other result stores it. A PersistWebDataEvent carrying the key and result is posted in both
     * cases, and the page gets "ok". Null params or invalid JSON reply "error".
     */
    private IApiMethod persistWebDataMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()){
                Logger.debug("persistWebData", "param=" + params);
            }
            try {
                if (params != null) {
                    JSONObject json = new JSONObject(params);
                    String key = json.optString("key");
                    String result = json.optString("result");
                    if (key != null && result != null) {
                        if (TextUtils.isEmpty(result)) {
                            GlobalPreferences.getInstance().removePersistString(key);
                        } else {
                            GlobalPreferences.getInstance().putPersistString(key, result);
                        }
                        EventCenter.getDefault().post(new PersistWebDataEvent(key,result));
                        if (jsCallback != null) {
                            jsCallback.invokeCallback("'" + JsonUtil.toJson("ok") + "'");
                        }
                        return JsonUtil.toJson("ok");
                    }
                }
            } catch (Exception ex) {
                Logger.error(LOG_TAG, "persistWebData error=" + ex);
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson("error") + "'");
            }
            return JsonUtil.toJson("error");
        }

        @Override
        public String methodName() {
            return "persistWebData";
        }
    };

    /**
     * Builds a chest result from values saved in preferences, choosing the shape by the
     * "weekStarTag" preference. Tag "1" reads the weekStar-prefixed keys; tag "2" reads the plain
     * keys and adds info_vec and treasureInfo. Any other tag sends no callback and returns the
     * form of an empty object.
     */
    private IApiMethod grabChestResultWebViewMethod = new IApiMethod() {
        @Override
        public String invoke(String param, JsCallback jsCallback, Context context) {
            if(Logger.isDebugEnabled()){
                Logger.debug(LOG_TAG , "invoke grabChestResultWebView, curThread :" + Thread.currentThread().getName());
            }
            JSONObject object = new JSONObject();
            String mTag = GlobalPreferences.getInstance().getStringOrDefault("weekStarTag", "");
            Logger.debug(LOG_TAG , "mTag :"+mTag);

            // Both tags are compared ignoring case.
            if ("1".equalsIgnoreCase(mTag)) {
                try {
                    object.put("treasureID", GlobalPreferences.getInstance().getString("treasureID"));
                    object.put("money", GlobalPreferences.getInstance().getString("weekStarMoney"));
                    object.put("band", GlobalPreferences.getInstance().getString("weekStarBand"));
                    object.put("bandMoney", GlobalPreferences.getInstance().getString("weekStarBandMoney"));
                    // The user list is added only when stored. Stored text that is not a valid
                    // JSON array throws, and the partly built object is then still returned
                    // without any callback.
                    if (!StringUtils.isEmpty(GlobalPreferences.getInstance().getString("weekStarGrabUserList"))) {
                        JSONArray jsonArray = new JSONArray(GlobalPreferences.getInstance().getString("weekStarGrabUserList"));
                        object.put("grabUserList", jsonArray);
                    }

                    if (!StringUtils.isEmpty(GlobalPreferences.getInstance().getString("weekStarExtraInfo"))) {
                        object.put("extraInfo", new JSONObject(GlobalPreferences.getInstance().getString("weekStarExtraInfo")));
                    } else {
                        object.put("extraInfo", "");
                    }

                    object.put("protcolName", GlobalPreferences.getInstance().getString("weekStarProtcolName"));
                    if (jsCallback != null) {
                        // Every backslash is stripped from the serialized JSON. This undoes
                        // org.json's escaping of "/" in URLs, but it also removes backslashes that
                        // escape quotes inside string values.
                        jsCallback.invokeCallback(object.toString().replace("\\", ""));
                    }
                } catch (JSONException e) {
                    Logger.error(LOG_TAG, "[grabChestResultWebView],error==" + e);
                }
            } else if ("2".equalsIgnoreCase(mTag)) {
                try {
                    object.put("treasureID", GlobalPreferences.getInstance().getString("treasureID"));
                    object.put("band", GlobalPreferences.getInstance().getString("band"));
                    if (!TextUtils.isEmpty(GlobalPreferences.getInstance().getString("infoVector"))) {
                        JSONArray jsonArray = new JSONArray(GlobalPreferences.getInstance().getString("infoVector"));
                        object.put("info_vec", jsonArray);
                    }

                    // treasureInfo is parsed without an emptiness check. Text that is not a JSON
                    // object ends this branch in the catch, with no callback sent.
                    JSONObject jsonObject = new JSONObject(GlobalPreferences.getInstance().getString("treasureInfo"));
                    object.put("treasureInfo", jsonObject);
                    if (!StringUtils.isEmpty(GlobalPreferences.getInstance().getString("grabUserList"))) {
                        JSONObject grabUserJson = new JSONObject(GlobalPreferences.getInstance().getString("grabUserList"));
                        object.put("grabUserList", grabUserJson);
                    }

                    if (!StringUtils.isEmpty(GlobalPreferences.getInstance().getString("extraInfo"))) {
                        object.put("extraInfo", new JSONObject(GlobalPreferences.getInstance().getString("extraInfo")));
                    } else {
                        object.put("extraInfo", "");
                    }

                    object.put("protcolName", GlobalPreferences.getInstance().getString("protcolName"));
                    if (jsCallback != null) {
                        jsCallback.invokeCallback(object.toString().replace("\\", ""));
                    }
                } catch (JSONException e) {
                    Logger.error(LOG_TAG, "[grabChestResultWebView],error==" + e);
                }
            }

            if(Logger.isDebugEnabled()) {
                Logger.debug(LOG_TAG, "grabChestResultWebView finish,object::" + object.toString().replace("\\", ""));
            }
            // The return value is the stripped JSON text run once more through JsonUtil, whichever
            // branch ran.
            return JsonUtil.toJson(object.toString().replace("\\", ""));
        }

        @Override
        public String methodName() {
            return "grabChestResultWebView";
        }
    };

    /**
     * Handled by BatchQueryFollowStatusMethod, which is given this module instance.
     */
    private IApiMethod batchQueryFollowStatusMethod = new BatchQueryFollowStatusMethod(this);

    /**
     * Handled by WebBusRegisterMethod, which is given this module instance.
     */
    private IApiMethod webBusRegisterMethod = new WebBusRegisterMethod(this);

    /**
     * Removes the registration named by "webid" and replies with WebBusCore's unRegister code.
     * Without webid, or with no core, the default ResultData code is sent.
     */
    private IApiMethod webBusUnRegisterMethod = new IApiMethod() {
        @Override
        public String invoke(String param, JsCallback jsCallback, Context context) {
            Logger.info(methodName(), "param:" + param);
            ResultData result = new ResultData();
            try {
                JSONObject object = new JSONObject(param);
                if (object.has("webid") && CoreManager2.getCore(WebBusCore.class) != null) {
                    result.code = CoreManager2.getCore(WebBusCore.class).unRegister(object.optString("webid"));
                }
            } catch (Throwable throwable) {
                Logger.error(methodName(), "error=" + throwable);
            }


            String ret = JsonUtil.toJson(result);
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + ret + "'");
            }

            return ret;
        }

        @Override
        public String methodName() {
            return "webBusUnRegister";
        }
    };

    /**
     * Passes a stored web bus context and an optional "param" string (default empty) to
     * WebBusCore.callBack, and replies with its code.
     */
    private IApiMethod webBusCallBackMethod = new IApiMethod() {
        @Override
        public String invoke(String param, JsCallback jsCallback, Context context) {
            Logger.info(methodName(), "param:" + param);
            ResultData result = new ResultData();
            try {
                JSONObject object = new JSONObject(param);
                if (object.has("webBusContext") && CoreManager2.getCore(WebBusCore.class) != null) {
                    result.code = CoreManager2.getCore(WebBusCore.class).callBack(
                            object.optString("webBusContext"), object.optString("param", ""));
                }
            } catch (Throwable throwable) {
                Logger.error(methodName(), "error=" + throwable);
            }

            String ret = JsonUtil.toJson(result);
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + ret + "'");
            }
            return ret;
        }

        @Override
        public String methodName() {
            return "webBusCallBack";
        }
    };

    /**
     * Calls a web bus method. The code starts at -1, so missing fields or a thrown error reply -1.
     * With webid the callback goes along to invoke; with only method, invokeWithoutWebId is used
     * and the callback is not passed on.
     */
    private IApiMethod webBusInvokeMethod = new IApiMethod() {
        @Override
        public String invoke(String param, JsCallback jsCallback, Context context) {
            Logger.info(methodName(), "param:" + param);
            ResultData result = new ResultData();
            result.code = -1;
            try {
                JSONObject object = new JSONObject(param);
                if (object.has("webid") && object.has("method") && CoreManager2.getCore(WebBusCore.class) != null) {
                    result.code = CoreManager2.getCore(WebBusCore.class).invoke(object.optString("webid"),
                            object.optString("method"), object.optJSONObject("param"), jsCallback);
                } else if (object.has("method")) {
                    result.code = CoreManager2.getCore(WebBusCore.class).invokeWithoutWebId(
                            object.optString("method"), object.optJSONObject("param"));
                }
            } catch (Throwable throwable) {
                Logger.error(methodName(), "error=" + throwable);
            }

            // the result is delivered later through the callback
            if (result.code != WebBusResult.WAIT_CALLBACK) {
                String ret = JsonUtil.toJson(result);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + ret + "'");
                }

                return ret;
            }

            return "";
        }

        @Override
        public String methodName() {
            return "webBusInvoke";
        }
    };

    /**
     * Sends a request when reqmax, reqmin, rspmax, rspmin and param are all present. The callback
     * is held only through a WeakReference, so the core does not keep it alive. No immediate
     * callback is sent, and the default result is returned even when fields are missing.
     */
    private IApiMethod webBusSendYYPMethod = new IApiMethod() {
        @Override
        public String invoke(String param, JsCallback jsCallback, Context context) {
            Logger.info(methodName(), "param:" + param);
            ResultData result = new ResultData();
            try {
                JSONObject object = new JSONObject(param);
                if (object.has("reqmax") && object.has("reqmin") && object.has("rspmax") && object.has("rspmin") &&
                        object.has("param") && CoreManager2.getCore(WebBusCore.class) != null) {
                    CoreManager2.getCore(WebBusCore.class).sendYYP(object.getInt("reqmax"),
                            object.getInt("reqmin"), object.getString("param"), object.getInt("rspmax"),
                            object.getInt("rspmin"), new WeakReference<>(jsCallback));
                }
            } catch (Throwable throwable) {
                Logger.error(methodName(), "error=" + throwable);
            }

            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "webBusSendYYP";
        }
    };

    /**
     * Forwards the raw params string to pushCallback. The page gets 'registerPush' whether or not
     * a callback handled it.
     */
    private IApiMethod registerPushMethod = new IApiMethod() {
        @Override
        public String invoke(String param, JsCallback jsCallback, Context context) {
            if (pushCallback != null) {
                Logger.info(LOG_TAG, "mh5RegisterPushMethod invoke, param: %s", param);
                pushCallback.handlePushParam(param);
            } else {
                Logger.error(LOG_TAG, "mh5RegisterPushMethod invoke, h5 register callback is null");
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback("'registerPush'");
            }
            return "registerPush";
        }

        @Override
        public String methodName() {
            return "registerPush";
        }
    };

    /**
     * Reads a per-user int preference stored under the uid followed by "ChickenRecordShow", with
     * default 1; uid 42 reads "42ChickenRecordShow". The callback gets {"show":n}, while the
     * return value is a default ResultData.
     */
    public IApiMethod chickenRecordShowMethod = new IApiMethod() {
        @Override
        public String invoke(String s, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                JSONObject object = new JSONObject();
                object.put("show", GlobalPreferences.getInstance().getInt(LoginUtil.getUid() + "ChickenRecordShow", 1));
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + object.toString() + "'");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
                return JsonUtil.toJson(result);
            }

            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "getChickenRecordShow";
        }
    };

    /**
     * Replies with the device data of the current credential, in the same JsonUtil form for the
     * callback and the return value.
     */
    private IApiMethod deviceDataMethod = new IApiMethod() {
        @Override
        public String invoke(String param, JsCallback jsCallback, Context context) {
            String deviceData = LoginCreditHolder.INSTANCE.getCredential().getDeviceData();
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + JsonUtil.toJson(deviceData) + "'");
            }
            return JsonUtil.toJson(deviceData);
        }

        @Override
        public String methodName() {
            return "deviceData";
        }
    };

    /**
     * Writes the "show" field, or 1 when absent, under the same per-user key that
     * getChickenRecordShow reads. Invalid JSON stores nothing but still sends a default
     * ResultData.
     */
    public IApiMethod setChickenRecordShowMethod = new IApiMethod() {
        @Override
        public String invoke(String s, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                JSONObject object = new JSONObject(s);
                int show = object.optInt("show", 1);
                GlobalPreferences.getInstance().putInt(LoginUtil.getUid() + "ChickenRecordShow", show);
                if (jsCallback != null) {
                    Logger.info(LOG_TAG, "'" + JsonUtil.toJson(result) + "'");
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
                return JsonUtil.toJson(result);
            }

            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "setChickenRecordShow";
        }
    };

    /**
     * Replies only through the return value; the callback is not used. It returns the cached login
     * user's credits, yyId as "number", the level derived from credits by LevelUtils, and the
     * nickname, all as strings. Code -1 means no cached user or a failure.
     */
    private IApiMethod getVipInfoMethod = new IApiMethod() {

        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                UserInfo userInfo = CoreManager2.getUserCore().getCacheLoginUserInfo();

                if (userInfo == null) {
                    result.code = -1;
                } else {
                    Map<String, String> map = new HashMap<>();
                    map.put("credit", userInfo.credits + "");
                    map.put("number", userInfo.yyId + "");
                    int level = LevelUtils.getLevelByCredits(userInfo.credits);
                    map.put("level", level + "");
                    map.put("nickname", userInfo.nickName);
                    result.data = map;
                    result.msg = "";
                    result.code = 0;
                }
            } catch (Exception e) {
                Logger.logThrowable(LOG_TAG, e);
                result.code = -1;
            }

            return JsonUtil.toJson(result);
        }

        @Override
        public String methodName() {
            return "getVipInfo";
        }
    };

    /**
     * Looks up an AB test value by "key". An empty key or no value gives data "0" with code 0; a
     * found value gives code 1. The result goes only through the callback, and the return value is
     * empty.
     */
    private IApiMethod getAbTestValueMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            ResultData result = new ResultData();
            try {
                JSONObject json = new JSONObject(params);
                String key = json.optString("key");
                String value = null;
                if (!StringUtils.isEmpty(key)) {
                    value = AbTestManager.getInstance().getValue(key);
                }
                Logger.info(LOG_TAG, "abTestValue:" + value);
                if (StringUtils.isEmpty(value)) {
                    result.data = "0";
                    result.code = 0;
                } else {
                    result.data = value;
                    result.code = 1;
                }

                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(result) + "'");
                }
            } catch (Throwable ex) {
                result.code = 0;
                result.msg = ex.getMessage();
                String ret = JsonUtil.toJson(result);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + ret + "'");
                }
            }
            return "";
        }

        @Override
        public String methodName() {
            return "getAbTestValue";
        }
    };

    // =============================  EVENT_BIND  =============================//

    private EventBinder eventBinder;

    /**
     * The binder is created once and reused for later binds.
     */
    @Override
    public void onEventBind() {
        if(eventBinder == null) {
            eventBinder = new DataModule$$EventBinder();
        }
        eventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if(eventBinder != null) {
            eventBinder.unBindEvent();
        }
    }

    /**
     * Does nothing when no MediaCore is available.
     */
    private void setVideoPlaying(boolean isPlaying) {

        MediaCore mediaCore = CoreManager2.getMediaCore();
        if(mediaCore==null){
            return ;
        }
        mediaCore.setVideoPlayState(isPlaying);
    }

    /**
     * Created from the first non-null context that showParentsModeDialog receives and kept
     * afterwards, so later dialogs use that first context.
     */
    private DialogLinkManager dialogLinkManager;

    /**
     * Shows the parents-mode notice with a single OK button that dismisses it. A null context
     * shows nothing. While the dialog is showing, further calls skip both the dialog and the
     * statistic, so repeated gift taps do not stack dialogs.
     */
    private void showParentsModeDialog(Context context) {
        if (context != null) {
            if (dialogLinkManager == null) {
                dialogLinkManager = new DialogLinkManager(context);
            }

            if (!dialogLinkManager.isDialogShowing()) {
                StatisticCore statisticCore = CoreManager.getService(StatisticCore.class);
                statisticCore.sendEventStatistic(LoginUtil.getUid(), "51412", "0004");
                ParentsModeDialogInfo parentsModeDialogInfo = new ParentsModeDialogInfo();
                dialogLinkManager.showOkDialog(parentsModeDialogInfo.getTitle(), parentsModeDialogInfo.getMessage(), parentsModeDialogInfo.getOkText(),
                        false, false, new DialogLinkManager.OkDialogListener() {
                            @Override
                            public void onOk() {
                                dialogLinkManager.dismissDialog();
                            }
                        });
            }
        }
    }

    /**
     * Runs the CommandProxy command "cmdUserPaoSaoGroupInfo" and replies with an empty string.
     * params are ignored.
     */
    private IApiMethod needUpdateCurPaoSaoTeamInfoMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            final CommandProxy commandProxy = CoreManager3.getCore(CommandProxy.class);

            commandProxy.execute("cmdUserPaoSaoGroupInfo");
            if(jsCallback != null) {
                jsCallback.invokeCallback("");
            }

            return "";
        }

        @Override
        public String methodName() {
            return "needUpdateCurPaoSaoTeamInfo";
        }
    };

    /**
     * Only when logged in, runs cmdShowYourself for type 0 or cmdHideYourself for type 1. Other
     * types do nothing, and a missing type is logged. The page always gets an empty reply.
     */
    private IApiMethod userStatusSwitchMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            Logger.info("data", "userStatusSwitch");
            if(LoginUtil.isLogined()) {
                try {
                    JSONObject argObj = new JSONObject(params);

                    int type = argObj.getInt("type");
                    switch (type) {
                        case 0:
                            CommandProxy commandProxy = CoreManager3.getCore(CommandProxy.class);
                            commandProxy.execute("cmdShowYourself", "");
                            break;
                        case 1:
                            CommandProxy commandProxy2 = CoreManager3.getCore(CommandProxy.class);
                            commandProxy2.execute("cmdHideYourself", "");
                            break;
                    }
                } catch (JSONException e) {
                    Logger.error("data", "userStatusSwitch json error");
                }
            }

            if(jsCallback != null) {
                jsCallback.invokeCallback("");
            }
            return "";
        }

        @Override
        public String methodName() {
            return "userStatusSwitch";
        }
    };

    /**
     * Unlike userStatusSwitch, there is no login check. Type 0 runs cmdApplyForSpeaking, 1 runs
     * cmdCancelWaitting and 2 runs cmdEndSpeaking; other values are ignored. The reply is empty
     * either way.
     */
    private IApiMethod speekSwitchMethod = new IApiMethod() {
        @Override
        public String invoke(String params, JsCallback jsCallback, Context context) {
            Logger.info("data", "speekSwitch");
            try {
                JSONObject argObj = new JSONObject(params);

                int type = argObj.getInt("type");
                switch (type) {
                    case 0:
                        CommandProxy commandProxy = CoreManager3.getCore(CommandProxy.class);
                        commandProxy.execute("cmdApplyForSpeaking", "");
                        break;
                    case 1:
                        CommandProxy commandProxy2 = CoreManager3.getCore(CommandProxy.class);
                        commandProxy2.execute("cmdCancelWaitting", "");
                        break;
                    case 2:
                        CommandProxy commandProxy3 = CoreManager3.getCore(CommandProxy.class);
                        commandProxy3.execute("cmdEndSpeaking", "");
                        break;
                }
            } catch (JSONException e) {
                Logger.error("data", "speekSwitch json error");
            }

            if(jsCallback != null) {
                jsCallback.invokeCallback("");
            }
            return "";
        }

        @Override
        public String methodName() {
            return "speekSwitch";
        }
    };

    /**
     * Receives the unparsed params string from registerPush.
     */
    public interface PushRegisterCallback {
        void handlePushParam(String param);
    }

    /**
     * Host page side of the bridge. webDataToServer uses sendToServer, the cache methods use
     * putCache and getCache, and invoke uses invokeModuleMethod for subscribed names.
     */
    public interface H5BridgeCallback {
        void sendToServer(String data);

        void putCache(String key, String value);

        String getCache(String key);

        void addEventListener(String eventId, JsCallback jsCallback);

        void onEvent(String eventId, JSONObject data);

        String invokeModuleMethod(String moduleName, String methodName, String params, JsCallback jsCallback,
                                  Context context);
    }
}
