/*
 * Lets JavaScript pages join, leave and query a voice channel. Each IApiMethod field handles one
 * named call from a page: it parses the call's JSON parameter and hands the work to the channel,
 * media or base channel cores. A join subscribes this module to app-wide events and to SDK events.
 * Most of those handlers are filtered to the joined top sid, and they turn events into JSON that
 * goes back to the page through the ChannelEventListener. The handlers and pushMicState share the
 * sid recorded at subscription, the last ChannelInfo seen and the mic-muted flag. Unbinding
 * disposes the subscriptions, then leaves the channel if it is still the joined one.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.ChannelErrorEvent;
import com.yy.mobile.plugin.main.events.ChannelInfoChangedEvent;
import com.yy.mobile.plugin.main.events.ChannelInfoUpdateEvent;
import com.yy.mobile.plugin.main.events.ChannelResultEvent;
import com.yy.mobile.plugin.main.events.ChannelSubChangedEvent;
import com.yy.mobile.plugin.main.events.DuplicateLoginEvent;
import com.yy.mobile.plugin.main.events.KickOffEvent;
import com.yy.mobile.plugin.main.events.MaiXuChangedEvent;
import com.yy.mobile.plugin.main.events.MaiXuJoinFailedEvent;
import com.yy.mobile.plugin.main.events.MaiXuStateEvent;
import com.yy.mobile.plugin.main.events.MainEvent;
import com.yy.mobile.plugin.main.events.MicStateEvent;
import com.yy.mobile.plugin.main.events.MicStateRequestEvent;
import com.yy.mobile.sdkwrapper.yylive.YyLiveSdk;
import com.yy.mobile.sdkwrapper.yylive.event.AlreadyInChannelEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelKickedEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ChannelQuitErrorEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ConnectionErrorEvent;
import com.yy.mobile.sdkwrapper.yylive.event.KickedEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ProtocolEvent;
import com.yy.mobile.sdkwrapper.yylive.event.ProtocolKickMessage;
import com.yy.mobile.sdkwrapper.yylive.event.ProtocolMessage;
import com.yy.mobile.ui.utils.dialog.ConfirmDialogInfo;
import com.yy.mobile.ui.utils.dialog.DialogClickListener;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.webactivity.webviewbussiness.AlertDialogCallback;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yy.mobile.util.StringUtils2;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.taskexecutor.YYTaskExecutor;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.basechannel.BaseChannelService;
import com.yymobile.core.basechannel.ChannelUserInfo;
import com.yymobile.core.channel.ChannelInfo;
import com.yymobile.core.media.MediaCore;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提供频道相关能力
 */
public class ChannelModule extends BaseApiModule {

    /**
     * Only a MicStateEvent for the joined channel sets this. pushMicState reports maixuState 0
     * when it is true and 1 when it is false, so until such an event arrives it reports 1.
     */
    boolean micMuted = false;

    /**
     * Names that pages use to call this module; each name is returned by the methodName of one
     * IApiMethod field below.
     */
    public interface ChannelMethodNames {

        String SWITCH_VOICE = "switchVoice";

        String JOIN_CHANNEL = "joinChannel";
        String LEAVE_CHANNEL = "leaveChannel";
        String GET_CHANNEL_INFO = "getChannelInfo";
        String JOIN_MAIXU = "joinMaixu";
        String GET_MIC_STATE_TIME = "getMicStateTime";
        String OPEN_MIC = "openMic";
        String CLOSE_MIC = "closeMic";
    }

    public final static String moduleName = "channel";

    /**
     * Top sid given to the latest subscribeEvents. While it is 0, releaseChannelIfTop does
     * nothing; unsubscribeEvents leaves it unchanged.
     */
    private long channelSid = 0;

    /**
     * Null until an info event arrives. ChannelInfoChangedEvent stores the info for any channel;
     * ChannelInfoUpdateEvent stores it only for the joined top channel. joinMaixu reads
     * isDisableMic from it.
     */
    ChannelInfo currentChannel;

    /**
     * Static, so every instance shares it. subscribeEvents points the SDK event handler at this
     * bus, so the SDK-level events (quit and connection errors, kicks, protocol messages) are
     * observed here and not on the default center.
     */
    private static EventCenter eventBus = EventCenter.create(128, "JavascriptAPI");

    /**
     * Holds the subscriptions from the latest subscribeEvents; it is null before the first join
     * and after unbind.
     */
    private CompositeDisposable disposables;

    /**
     * Receives every outgoing event and confirmation. The no-argument constructor leaves it null;
     * sendEvent then drops events, and the handlers that check it skip their work.
     */
    ChannelEventListener listener;

    public ChannelModule() {

    }

    public ChannelModule(ChannelEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onEventBind() {

    }

    /**
     * Subscriptions are disposed before the channel is released, so events raised while leaving
     * are not handled by this module.
     */
    @Override
    public void onEventUnBind() {

        unsubscribeEvents();

        releaseChannelIfTop();
    }

    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public String getModuleName() {
        return moduleName;
    }


    private static final String TAG = "ChannelModule";

    /**
     * Takes JSON with an "enable" value: "0" disables voice and any other non-empty value enables
     * it. For example {"enable":"1"} calls setVoiceEnabled(true) and returns the wrapped "ok"; an
     * empty or missing value returns "param error". Malformed JSON is caught and returns "error".
     * The callback is only invoked when param is null, and it receives the error result in single
     * quotes.
     */
    public IApiModule.IApiMethod switchVoiceMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.SWITCH_VOICE;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {
            if (Logger.isDebug())
                Logger.debug(TAG, "switchVoice param = " + param);
            MediaCore mediaCore;
            try {
                if (param != null) {
                    JSONObject json = new JSONObject(param);
                    String enable = json.optString("enable");
                    if (!TextUtils.isEmpty(enable)) {
                        mediaCore = CoreManager3.getMediaCore();
                        // A null media core skips the toggle, but the call still returns ok.
                        if (mediaCore != null)
                            mediaCore.setVoiceEnabled(!enable.equals("0"));
                        return JsonUtil.wrapResult("ok");
                    } else
                        return JsonUtil.wrapResult("param error");
                }
            } catch (Throwable thr) {
                Logger.error(TAG, "switchVoice error=" + thr);
                return JsonUtil.wrapResult("error");
            }
            if (null != callback) callback.callback("'" + JsonUtil.wrapResult("error") + "'");
            return JsonUtil.wrapResult("error");
        }
    };

    /**
     * Ignores param and both returns the result and passes it to the callback.
     */
    public IApiModule.IApiMethod channelInfoMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.GET_CHANNEL_INFO;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {
            ChannelInfo currentChannelInfo = CoreManager3.getChannelCore().getCurrentChannelInfo();
            // The result is wrapped in single quotes so it can be passed to the callback as a
            // JavaScript string literal. The subsid is empty when there is no current channel.
            String result = String.format(Locale.CHINA, "'{\"subsid\":\"%s\"}'", currentChannelInfo != null ? String.valueOf(currentChannelInfo.subSid) : "");
            // For a current channel with subSid 2345, both receive '{"subsid":"2345"}'.
            if (null != callback) callback.callback(result);
            return result;
        }
    };

    /**
     * When the stored channel disables the mic, a mic error event (code 2) goes to the page first.
     * The maixu request and the code 0 callback follow either way.
     */
    public IApiModule.IApiMethod joinMaixuMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.JOIN_MAIXU;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {

            if (currentChannel != null && currentChannel.isDisableMic) {
                sendEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_MIC_ERROR, "当前模式不能说话"));
            }

            CoreManager3.getChannelCore().requestMaixu();
            // formatResponse(0, "") yields a single-quoted JSON object with code 0 and an empty
            // message.
            callback.callback(formatResponse(0, ""));
            return null;
        }
    };

    /**
     * Reports code 0 to the callback after openMicInternal returns; no mic state is checked here.
     */
    public IApiModule.IApiMethod openMicMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.OPEN_MIC;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {
            openMicInternal();
            callback.callback(formatResponse(0, ""));
            return null;
        }
    };

    /**
     * Reports code 0 to the callback after closeMicInternal returns.
     */
    public IApiModule.IApiMethod closeMicMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.CLOSE_MIC;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {
            closeMicInternal();
            callback.callback(formatResponse(0, ""));
            return null;
        }
    };

    /**
     * Returns null and never uses the callback. The answer reaches the page as a micStateChanged
     * event, which requestMicState sends synchronously through the listener.
     */
    public IApiModule.IApiMethod micStateTimeMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.GET_MIC_STATE_TIME;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {
            requestMicState();
            return null;
        }
    };

    /**
     * Expects {"sid":"...","subsid":"..."}. An empty param or malformed JSON only logs and joins
     * nothing. The callback is never used; results and failures reach the page as events from the
     * subscriptions.
     */
    public IApiModule.IApiMethod joinChannelMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.JOIN_CHANNEL;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {
            Logger.debug(TAG, "method=%s,param=%s", methodName(), param);
            if (!TextUtils.isEmpty(param)) {
                try {
                    final JSONObject json = new JSONObject(param);
                    final String sid = json.optString("sid");
                    final String subSid = json.optString("subsid");

                    // 0L is passed to parseLong as the fallback, so a missing key, whose optString
                    // value is the empty string, yields that fallback instead of an exception.
                    joinChannelInternal(StringUtils2.parseLong(sid, 0L), StringUtils2.parseLong(subSid, 0L));

                } catch (JSONException e) {
                    Logger.debug(TAG, "%s", e.getMessage());
                }
            }

            return null;
        }

    };

    /**
     * Leaves whatever channel the service is in and reports code 0. Subscriptions made by
     * joinChannel stay active until unbind or the next join.
     */
    public IApiModule.IApiMethod leaveChannelMethod = new IApiModule.IApiMethod() {
        @Override
        public final String methodName() {
            return ChannelMethodNames.LEAVE_CHANNEL;
        }

        @Override
        public final String invoke(String param, IApiModule.JsCallback callback, Context context) {
            leaveCurrentChannel();
            callback.callback(formatResponse(0, ""));
            return null;
        }
    };


    /**
     * Event names and the codes sent in the "code" field of errorInfo payloads. Some handlers
     * below pass the literals 1 and 4 and the name strings directly. Those match
     * ERROR_CODE_DISCONNECTED, ERROR_CODE_RESERVED and these names, so renaming or renumbering a
     * constant does not change them.
     */
    public interface ChannelEvents {

        String SUB_CHANNEL_CHANGED = "subChannelChanged";
        String MAI_XU_CHANGED = "maiXuChanged";
        String MIC_STATE_CHANGED = "micStateChanged";

        String ERROR_INFO = "errorInfo";

        int ERROR_CODE_DISCONNECTED = 1;//disconnected
        int ERROR_CODE_MIC_ERROR = 2;
        int ERROR_CODE_NETWORK = 3;
        int ERROR_CODE_RESERVED = 4;
        int ERROR_CODE_KICKED = 5;//被踢出频道
        int ERROR_CODE_LOGGED_IN_ELSEWHERE = 6;
        int ERROR_CODE_ALREADY_IN_CHANNEL = 7;
    }


    /**
     * Runs on unbind and on any MainEvent. It acts only after a join has recorded a sid. It
     * releases the SDK event handler, then leaves only if the current channel's top sid equals the
     * joined one, so a different channel the user entered is not left.
     */
    private void releaseChannelIfTop() {
        if (channelSid > 0) {
            YyLiveSdk.INSTANCE.getEventHandler().release();

            ChannelInfo channelInfo = CoreManager3.getChannelCore().getCurrentChannelInfo();
            if (channelInfo != null && channelInfo.topSid == channelSid) {
                leaveCurrentChannel();
            }
        }
    }

    /**
     * Builds {"code":..., "message":...}. A JSONException is swallowed, so the object then lacks
     * the keys not yet added.
     */
    final JSONObject buildResponse(int errorCode, String errorMessage) {
        JSONObject object = new JSONObject();
        try {
            object.put("code", errorCode);
            object.put("message", errorMessage);
        } catch (JSONException e) {

        }

        return object;
    }

    /**
     * The single quotes let the result be passed to a callback as a JavaScript string literal.
     */
    private String formatResponse(int code, String message) {
        return String.format("'%s'", buildResponse(code, message).toString());
    }


    /**
     * Points the SDK handler at eventBus, records sid, then replaces any earlier subscriptions. A
     * second join therefore drops the first join's handlers instead of stacking them. sid and
     * subSid are captured by every handler. In RxJava, a consumer that throws (for example a
     * JSONException from put) has its error passed to the ErrorHandlerFactory handler, which ends
     * that one subscription.
     */
    private void subscribeEvents(final long sid, final long subSid) {

        YyLiveSdk.INSTANCE.getEventHandler().initEventHandler(eventBus);

        channelSid = sid;

        // clear disposes the old subscriptions; a fresh composite then receives the new ones.
        if (disposables != null) {
            disposables.clear();
        }

        disposables = new CompositeDisposable();
        disposables.addAll(

                EventCenter.getDefault().observe(MainEvent.class)
                        .subscribe(new Consumer<MainEvent>() {
                            // Not filtered by channel: every MainEvent runs the release check,
                            // which compares top sids itself.
                            @Override
                            public void accept(MainEvent event) throws Exception {
                                // release if needed
                                releaseChannelIfTop();
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(ChannelSubChangedEvent.class)
                        .filter(new Predicate<ChannelSubChangedEvent>() {
                            // Passes only sub-channel changes inside the joined top channel.
                            @Override
                            public boolean test(ChannelSubChangedEvent channelSubChangedEvent) throws Exception {
                                ChannelInfo channelInfo = channelSubChangedEvent.getChannelInfo();
                                if (channelInfo != null && channelInfo.topSid == sid)
                                    return true;
                                return false;
                            }
                        })
                        .subscribe(new Consumer<ChannelSubChangedEvent>() {
                            @Override
                            public void accept(ChannelSubChangedEvent channelSubChangedEvent) throws Exception {
                                ChannelInfo channelInfo = channelSubChangedEvent.getChannelInfo();
                                if (listener != null && channelInfo != null) {

                                    // Sids are sent as strings: topSid 1001 and subSid 2002 go out
                                    // as subChannelChanged with {"sid":"1001","subsid":"2002"}.
                                    JSONObject object = new JSONObject();
                                    object.put("sid", String.valueOf(channelInfo.topSid));
                                    object.put("subsid", String.valueOf(channelInfo.subSid));

                                    listener.dispatchEvent(ChannelEvents.SUB_CHANNEL_CHANGED, object);
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(MicStateRequestEvent.class)
                        .subscribe(new Consumer<MicStateRequestEvent>() {
                            // A request for the joined channel is answered with the current mic
                            // state via requestMicState.
                            @Override
                            public void accept(MicStateRequestEvent channelSubChangedEvent) throws Exception {
                                ChannelInfo channelInfo = channelSubChangedEvent.getChannelInfo();
                                if (channelInfo != null && channelInfo.topSid == sid) {
                                    requestMicState();
                                }

                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(ChannelErrorEvent.class)
                        .filter(new Predicate<ChannelErrorEvent>() {
                            // Passes only channel errors whose info names the joined top channel.
                            @Override
                            public boolean test(ChannelErrorEvent channelSubChangedEvent) throws Exception {
                                ChannelInfo channelInfo = channelSubChangedEvent.getChannelInfo();
                                if (channelInfo != null && channelInfo.topSid == sid) {
                                    return true;
                                }

                                return false;
                            }
                        })
                        .subscribe(new Consumer<ChannelErrorEvent>() {
                            @Override
                            public void accept(ChannelErrorEvent event) throws Exception {
                                // Forwards the error to the listener as "errorInfo" with response
                                // code 1; nothing without an error or a listener.
                                if (event.getError() != null && listener != null) {
                                    CoreError error = event.getError();
                                    JSONObject data = buildResponse(1, error.message);
                                    listener.dispatchEvent("errorInfo", data);
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(ChannelResultEvent.class)
                        .subscribe(new Consumer<ChannelResultEvent>() {
                            // Not filtered by channel: any result error whose code is not 19 goes
                            // to the page as errorInfo code 1 with the error's message.
                            @Override
                            public void accept(ChannelResultEvent event) throws Exception {
                                CoreError error = event.getError();
                                if (error != null && error.code != 19) {
                                    JSONObject data = buildResponse(1, error.message);
                                    sendEvent("errorInfo", data);
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(MaiXuChangedEvent.class)
                        .subscribe(new Consumer<MaiXuChangedEvent>() {
                            // Not filtered by channel. Uids [11, 22] become
                            // {"uidlist":[{"uid":"11"},{"uid":"22"}]}. A null list sends nothing,
                            // while an empty list sends an empty array.
                            @Override
                            public void accept(MaiXuChangedEvent event) throws Exception {
                                List<Long> uidList;
                                if (listener != null && (uidList = event.getUidList()) != null) {
                                    JSONArray array = new JSONArray();
                                    for (Long uid : uidList) {
                                        JSONObject json = new JSONObject();
                                        json.put("uid", String.valueOf(uid));
                                        array.put(json);
                                    }
                                    JSONObject forSend = new JSONObject();
                                    forSend.put("uidlist", array);
                                    listener.dispatchEvent("maiXuChanged", forSend);
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(ChannelInfoChangedEvent.class)
                        .subscribe(new Consumer<ChannelInfoChangedEvent>() {
                            // Stores the info even for another top channel, and compares it with
                            // the sid and subSid captured at join, not with the last sub channel
                            // seen. After joining 1001/2002: an event for 1001/3003 sends
                            // subChannelChanged; an event for 5005 sends errorInfo code 4; an
                            // event for 1001/2002 sends nothing.
                            @Override
                            public void accept(ChannelInfoChangedEvent event) throws Exception {
                                ChannelInfo channelInfo = event.getChannelInfo();
                                if (channelInfo != null) {
                                    currentChannel = channelInfo;
                                    //切换频道了
                                    if (channelInfo.topSid == sid && channelInfo.subSid != subSid) {
                                        JSONObject data = new JSONObject();
                                        data.put("sid", String.valueOf(channelInfo.topSid));
                                        data.put("subsid", String.valueOf(channelInfo.subSid));
                                        sendEvent("subChannelChanged", data);
                                    } else if (channelInfo.topSid != sid) {
                                        sendEvent("errorInfo", buildResponse(4, "进入了其他频道"));
                                    }
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(MicStateEvent.class)
                        .subscribe(new Consumer<MicStateEvent>() {
                            // micMuted is updated before pushMicState so that the pushed
                            // maixuState reflects this event.
                            @Override
                            public void accept(MicStateEvent channelSubChangedEvent) throws Exception {
                                ChannelInfo channelInfo = channelSubChangedEvent.getChannelInfo();
                                if (channelInfo != null && channelInfo.topSid == sid) {
                                    micMuted = channelSubChangedEvent.isMicMuted();
                                    pushMicState(channelSubChangedEvent.getMicTime());
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(ChannelInfoUpdateEvent.class)
                        .subscribe(new Consumer<ChannelInfoUpdateEvent>() {
                            // Only refreshes currentChannel for the joined top channel; nothing is
                            // sent to the page.
                            @Override
                            public void accept(ChannelInfoUpdateEvent updateEvent) throws Exception {
                                ChannelInfo channelInfo = updateEvent.getChannelInfo();
                                if (channelInfo != null && channelInfo.topSid == sid) {
                                    currentChannel = channelInfo;
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                // mic change or join failed
                EventCenter.getDefault().observe(MaiXuJoinFailedEvent.class)
                        .filter(new Predicate<MaiXuJoinFailedEvent>() {
                            // Passes only failures whose info names the joined top channel.
                            @Override
                            public boolean test(MaiXuJoinFailedEvent joinFailedEvent) throws Exception {
                                if (joinFailedEvent.getChannelInfo() != null && joinFailedEvent.getChannelInfo().topSid == sid) {
                                    return true;
                                }

                                return false;
                            }
                        })
                        .subscribe(new Consumer<MaiXuJoinFailedEvent>() {
                            @Override
                            public void accept(MaiXuJoinFailedEvent joinFailedEvent) throws Exception {

                                if (listener != null) {
                                    listener.dispatchEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_MIC_ERROR, "加入麦序失败"));
                                }

                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(MaiXuStateEvent.class)
                        .subscribe(new Consumer<MaiXuStateEvent>() {
                            // Pushes the event's time for the joined channel; micMuted keeps its
                            // last value.
                            @Override
                            public void accept(MaiXuStateEvent micStateEvent) throws Exception {
                                ChannelInfo channelInfo = micStateEvent.getChannelInfo();
                                if (channelInfo != null && channelInfo.topSid == sid) {
                                    pushMicState(micStateEvent.getMicTime());
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                // errors
                EventCenter.getDefault().observe(KickOffEvent.class)
                        .subscribe(new Consumer<KickOffEvent>() {
                            // Not filtered by channel; any KickOffEvent sends errorInfo code 6.
                            @Override
                            public void accept(KickOffEvent event) throws Exception {
                                sendEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_LOGGED_IN_ELSEWHERE, "在另一台终端登录"));
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                EventCenter.getDefault().observe(DuplicateLoginEvent.class)
                        .subscribe(new Consumer<DuplicateLoginEvent>() {
                            // Asks the page host to confirm. Confirming calls kickUser with the
                            // kick info and its sid; the third button leaves the current channel;
                            // the second button does nothing. Without a listener nothing is asked.
                            @Override
                            public void accept(DuplicateLoginEvent duplicateLoginEvent) throws Exception {
                                if (listener != null) {
                                    final ChannelUserInfo kickInfo = duplicateLoginEvent.getKickInfo();
                                    listener.dispatchConfirmEvent("你在其他设备上已登录频道，是否确认手机端进入频道，并将其他设备踢出频道？", new AlertDialogCallback() {
                                        @Override
                                        public void onFirstButtonClick() {
                                            Logger.info(TAG, "onCurrentMultiKick onOk et.sid = ");
                                            CoreManager3.getChannelCore().kickUser(kickInfo.getSid(), 0L, kickInfo, "3", null);
                                        }

                                        @Override
                                        public void onSecondButtonClick() {

                                        }

                                        @Override
                                        public void onThirdButtonClick() {
                                            Logger.debug(TAG, "onNegativeButtonClicked");
                                            leaveCurrentChannel();
                                        }
                                    });
                                }
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                eventBus.observe(ChannelQuitErrorEvent.class)
                        .subscribe(new Consumer<ChannelQuitErrorEvent>() {
                            // From here on, events come from the SDK bus, eventBus. A quit error
                            // sends code 3 with an empty message.
                            @Override
                            public void accept(ChannelQuitErrorEvent event) throws Exception {
                                sendEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_NETWORK, ""));
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                eventBus.observe(ConnectionErrorEvent.class)
                        .subscribe(new Consumer<ConnectionErrorEvent>() {
                            // A connection error sends code 1 with an empty message.
                            @Override
                            public void accept(ConnectionErrorEvent event) throws Exception {
                                sendEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_DISCONNECTED, ""));
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                eventBus.observe(ChannelKickedEvent.class)
                        .subscribe(new Consumer<ChannelKickedEvent>() {
                            // Only a kick from the joined top sid sends code 5.
                            @Override
                            public void accept(ChannelKickedEvent kickedEvent) throws Exception {
                                if (kickedEvent.getTopSid() == sid) {

                                    sendEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_KICKED, "被其他频道挤出"));
                                }

                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                eventBus.observe(AlreadyInChannelEvent.class)
                        .subscribe(new Consumer<AlreadyInChannelEvent>() {
                            // Not filtered by channel; it sends code 7.
                            @Override
                            public void accept(AlreadyInChannelEvent event) throws Exception {
                                sendEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_ALREADY_IN_CHANNEL, "已经进入了其他频道"));
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),


                eventBus.observe(KickedEvent.class)
                        .subscribe(new Consumer<KickedEvent>() {
                            // Unlike ChannelKickedEvent, this has no sid check; every KickedEvent
                            // sends code 5.
                            @Override
                            public void accept(KickedEvent event) throws Exception {
                                sendEvent(ChannelEvents.ERROR_INFO, buildResponse(ChannelEvents.ERROR_CODE_KICKED, "已经被踢出频道"));
                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG)),

                eventBus.observe(ProtocolEvent.class)
                        .subscribe(new Consumer<ProtocolEvent>() {
                            // Only type 9 messages are handled, and they are cast to
                            // ProtocolKickMessage. When the message names the logged-in uid, mic
                            // state is pushed with time 0.
                            @Override
                            public void accept(ProtocolEvent channelSubChangedEvent) throws Exception {
                                final ProtocolMessage message = channelSubChangedEvent.getMessage();
                                if (message.getType() != 9)
                                    return;

                                ProtocolKickMessage kickMessage = (ProtocolKickMessage) message;
                                if (kickMessage.getUid() == LoginUtil.getUid()) {
                                    pushMicState(0);
                                }

                            }
                        }, ErrorHandlerFactory.createErrorHandler(TAG))
        );

    }

    /**
     * Calling it again while disposables is null does nothing. channelSid is left as it was.
     */
    private void unsubscribeEvents() {

        if (disposables != null) {
            disposables.clear();
            disposables = null;
        }

    }

    /**
     * Leaves whatever channel the base channel service holds, without comparing it to channelSid.
     */
    final void leaveCurrentChannel() {
        CoreManager3.getCore(BaseChannelService.class).leaveChannel();
    }

    /**
     * Subscribes before joining so that events raised by the join reach the handlers. When already
     * in exactly this sid and subsid, no join request is sent, but the subscriptions are still
     * renewed. For example, in 1001/2002 a join for 1001/3003 calls joinChannel, while a join for
     * 1001/2002 does not.
     */
    private void joinChannelInternal(long sid, long subSid) {

        subscribeEvents(sid, subSid);

        ChannelInfo info = CoreManager3.getChannelCore().getCurrentChannelInfo();
        if (info != null && info.topSid == sid && info.subSid == subSid) {

        } else {
            CoreManager3.getChannelCore().joinChannel(sid, subSid, "", null);
        }

    }

    private void openMicInternal() {
    }

    private void closeMicInternal() {
    }

    /**
     * Drops the event when no listener was given.
     */
    final void sendEvent(String event, JSONObject params) {
        if (listener != null) listener.dispatchEvent(event, params);
    }

    /**
     * Takes the time from the channel core and reports it with the current muted flag.
     */
    final void requestMicState() {
        pushMicState(CoreManager3.getChannelCore().getMicStateTime());
    }

    /**
     * Sends micStateChanged, then opens or closes the local mic. With micMuted false, getMaixuUid
     * returning 42 and time 30, the payload has maixuState 1 and maixuTime 30.
     */
    final void pushMicState(long time) {

        final long myUid = LoginUtil.getUid();
        long maixuUid = CoreManager3.getChannelCore().getMaixuUid();

        boolean noMaixu = maixuUid == 0;
        int maixuState = micMuted ? 0 : 1;

        JSONObject object = new JSONObject();
        try {
            object.put("maixuState", maixuState);
            // When getMaixuUid returns 0, the time is reported as 0 whatever value was passed.
            object.put("maixuTime", noMaixu ? 0L : time);
        } catch (JSONException e) {

        }
        sendEvent(ChannelEvents.MIC_STATE_CHANGED, object);

        // Opens only when not muted, the maixu uid is the logged-in uid, and maixu is not locked.
        // For example, own uid 42, maixu uid 42, unmuted and unlocked opens; any other combination
        // closes.
        boolean shouldOpen = maixuState == 1 && maixuUid == myUid && !CoreManager3.getChannelCore().isMaixuLocked();

        if (shouldOpen) {
            openMicInternal();
        } else {
            closeMicInternal();
        }

    }

    /**
     * The only outlet of this module: dispatchEvent carries named events with JSON data, and
     * dispatchConfirmEvent carries prompts whose answer is reported through the callback.
     */
    public interface ChannelEventListener {

        void dispatchEvent(String event, JSONObject params);

        void dispatchConfirmEvent(String text, AlertDialogCallback onOk);

    }

    /**
     * The listener a page host gives (WebViewFragment): it names the page's activity. Events go to
     * the web views that activity shows as window.YYApiCore.invokeWebMethod(event, params);
     * confirmations become a dialog there (OK = first button, Cancel = third).
     */
    public interface ChannelCallback extends ChannelEventListener {

        /**
         * Returning null makes both dispatch methods do nothing.
         */
        Activity getContextActivity();

        /**
         * The event name is quoted by JSONObject.quote and params is inserted through toString as
         * a JavaScript object literal. The page call is wrapped in try/catch so that a script
         * error is logged to the console. Android requires WebView calls on the main thread, hence
         * the post.
         */
        @Override
        default void dispatchEvent(String event, JSONObject params) {
            final Activity activity = getContextActivity();
            if (activity == null || activity.getWindow() == null) {
                return;
            }
            // For micStateChanged with {"maixuState":1,"maixuTime":30}, the script calls
            // invokeWebMethod("micStateChanged",{"maixuState":1,"maixuTime":30}).
            final String js = "javascript:try{window.YYApiCore.invokeWebMethod(" + JSONObject.quote(event) + "," + params + ")}catch(e){if(console)console.log(e)}";
            YYTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    loadIntoWebViews(activity.getWindow().getDecorView(), js);
                }
            });
        }

        /**
         * The dialog is built and shown on the main thread. If the activity is null, onOk is never
         * called.
         */
        @Override
        default void dispatchConfirmEvent(String text, final AlertDialogCallback onOk) {
            final Activity activity = getContextActivity();
            if (activity == null) {
                return;
            }
            YYTaskExecutor.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    new DialogLinkManager(activity).showDialog(new ConfirmDialogInfo(text, "确定", "取消", false, new DialogClickListener() {
                        @Override
                        public void onOk() {
                            onOk.onFirstButtonClick();
                        }

                        @Override
                        public void onCancel() {
                            onOk.onThirdButtonClick();
                        }
                    }));
                }
            });
        }

        /**
         * Walks the view tree depth-first and loads the script into every WebView found, nested
         * ones included. WebView is itself a ViewGroup, so it is checked first; the walk then does
         * not descend into a WebView's own children.
         */
        static void loadIntoWebViews(android.view.View view, String js) {
            if (view instanceof android.webkit.WebView) {
                ((android.webkit.WebView) view).loadUrl(js);
            } else if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    loadIntoWebViews(group.getChildAt(i), js);
                }
            }
        }
    }

}
