/*
 * Handles the followAnchor call from a web page. It subscribes the current user to the anchor
 * given by anchorID and reports the outcome as a FollowResult through the JS callback. A one-shot
 * SubscribeListener answers when SubscribeManager reports a result for that anchor. A 5000 ms
 * runnable, stored in the shared dataModule.pendingRunnable, answers with a timeout failure
 * instead. The method itself returns a ResultData JSON once the request is started, or an empty
 * string when the network is down.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.NetworkUtils2;
import com.yymobile.core.CoreManager;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.subscribe.FollowResult;
import com.yymobile.core.subscribe.SubscribeListener;
import com.yymobile.core.subscribe.SubscribeCore;
import com.yymobile.core.subscribe.SubscribeManager;
import com.yymobile.core.subscribe.SubscribeInfo;

import java.util.List;

import org.json.JSONObject;

/**
 * Because the pending timeout lives in DataModule, not in this object, any followAnchor call
 * cancels the timeout armed by the previous one.
 */
final class FollowAnchorMethod implements IApiModule.IApiMethod {
    final DataModule dataModule;

    FollowAnchorMethod(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final String methodName() {
        return "followAnchor";
    }

    @Override
    public final String invoke(String jsonData, IApiModule.JsCallback jsCallback, Context context) {
        Logger.info("zy", "call method setFollowAnchor");
        ResultData resultData = new ResultData();
        try {
            // optLong returns 0 when anchorID is missing or not numeric, so 0 is treated as no
            // anchor.
            final long optLong = new JSONObject(jsonData).optLong("anchorID");
            if (optLong == 0) {
                resultData.code = -1;
                resultData.msg = "anchorID is null";
                if (jsCallback != null) {
                    // Single quotes turn the JSON into one quoted string argument for the
                    // callback.
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
                }
                return JsonUtil.toJson(resultData);
            }
            // A single result object is shared by the listener and the timeout, and each of them
            // fills it before replying.
            final FollowResult result = new FollowResult();
            if (NetworkUtils2.isNetworkAvailable(AppEnvironment.getInstance().getAppContext())) {
                // One-shot listener: it unregisters itself on its anchor's result and cancels the
                // pending timeout, so the timeout and the result do not both answer.
                final SubscribeListener subscribeListener = new SubscribeListener() {
                    // Results for other anchors are skipped, so only the uid equal to anchorID
                    // ends the listener.
                    public final void onSubscribeResult(long uid, boolean success, String error) {
                        if (optLong != uid) {
                            return;
                        }
                        // The listener is taken out of both SubscribeManager and CoreManager2 so
                        // that it answers only once.
                        SubscribeManager.removeListener(this);
                        CoreManager2.removeClient(this);
                        // Cancelling the shared timeout stops a second, contradictory reply.
                        if (dataModule.pendingRunnable != null) {
                            dataModule.mainHandler.removeCallbacks(dataModule.pendingRunnable);
                        }
                        if (optLong == uid) {
                            // A successful subscribe gives result 1 with an empty error; a failure
                            // gives result 0 with "follow failure".
                            if (success) {
                                result.result = 1;
                                result.error = "";
                            } else {
                                result.result = 0;
                                result.error = "follow failure";
                            }
                            String json = JsonUtil.toJson(result);
                            Logger.info("zy", "followResult==" + json);
                            if (jsCallback != null) {
                                jsCallback.invokeCallback("'" + json + "'");
                            }
                        }
                    }

                    public final void onQuerySubscribeNumResult(long uid, long number) {
                    }

                    public final void onGetSubscribeList(long uid, List<SubscribeInfo> list, boolean queryFromServer) {
                    }

                    public final void onUnSubscribeResult(long uid, boolean success) {
                    }
                };
                // Remove first so the listener is never registered twice
                SubscribeManager.removeListener(subscribeListener);
                SubscribeManager.addListener(subscribeListener);
                // Any earlier followAnchor timeout is cancelled here, so it cannot fire after this
                // request starts.
                if (dataModule.pendingRunnable != null) {
                    dataModule.mainHandler.removeCallbacks(dataModule.pendingRunnable);
                }
                // Subscribe is sent before the new timeout is stored; its result comes back
                // through the listener.
                CoreManager.getCore(SubscribeCore.class).subscribe(optLong);
                dataModule.pendingRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        // On timeout only the SubscribeManager registration is removed before
                        // result 0 and the timeout message are sent.
                        SubscribeManager.removeListener(subscribeListener);
                        result.result = 0;
                        result.error = "follow failure,time out ";
                        String json = JsonUtil.toJson(result);
                        if (jsCallback != null) {
                            jsCallback.invokeCallback("'" + json + "'");
                        }
                    }
                };
                // The delay is 5000 ms, so with no result within five seconds the page receives
                // the timeout failure.
                dataModule.mainHandler.postDelayed(dataModule.pendingRunnable, 5000);
            } else {
                result.result = 0;
                result.error = "follow failure network is unavailable";
                String json = JsonUtil.toJson(result);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + json + "'");
                }
                // With no network, the failure goes only to the callback, and the return value is
                // empty.
                return "";
            }
        } catch (Throwable th) {
            // On an exception, code -1 and the message are only returned; the callback is not
            // called on this path.
            resultData.code = -1;
            resultData.msg = th.getMessage();
        }
        // After a started request this returns a default ResultData, while the follow result
        // arrives later through the callback.
        return JsonUtil.toJson(resultData);
    }
}
