/*
 * Serves the batchQueryFollowStatusV2 call from a web page, using the same order of checks as the
 * first version: userIDs present, network up, user logged in. A passing request registers a
 * DataModule.FollowStatusV2Listener for this call's callback. It then sends queryBookAnchorBatch
 * for the current uid and arms a five-second timeout on dataModule.mainHandler. Failures reply
 * through the callback and also return the JSON. A started query or a caught exception returns an
 * empty string.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.NetworkUtils2;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.subscribe.SubscribeCore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JS bridge method "batchQueryFollowStatusV2": same flow as batchQueryFollowStatus, but the result
 * is delivered through FollowStatusV2Listener.
 */
final class BatchQueryFollowStatusV2Method implements IApiModule.IApiMethod {
    /**
     * Gives access to mainHandler and to the inner FollowStatusV2Listener class.
     */
    final DataModule dataModule;

    BatchQueryFollowStatusV2Method(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final String methodName() {
        return "batchQueryFollowStatusV2";
    }

    @Override
    public final String invoke(String jsonData, IApiModule.JsCallback jsCallback, Context webViewContext) {
        String json;
        Logger.info("batchQueryFollowStatusV2", "param:" + jsonData);
        try {
            // A parse error in jsonData lands in the catch block; an absent or non-array userIDs
            // yields null here.
            JSONArray jsonArray = new JSONObject(jsonData).optJSONArray("userIDs");
            if (jsonArray == null) {
                ResultData resultData = new ResultData();
                resultData.code = -1;
                resultData.msg = "userIDs is null";
                if (jsCallback != null) {
                    // The single quotes around the JSON make it one quoted string for the
                    // callback.
                    jsCallback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
                }
                return JsonUtil.toJson(resultData);
            }
            List arrayList = new ArrayList();
            for (int i = 0; i < jsonArray.length(); i++) {
                // Non-numeric entries become 0 through optLong; for example ["7", true] gives [7,
                // 0]. An empty array is still queried.
                arrayList.add(Long.valueOf(jsonArray.optLong(i)));
            }
            // The network check comes first, so the login check is only reached when the network
            // is available.
            if (!NetworkUtils2.isNetworkAvailable(AppEnvironment.getInstance().getAppContext())) {
                ResultData resultData = new ResultData();
                resultData.code = -1;
                resultData.msg = "batchQueryFollowStatusV2 failure network is unavailable";
                json = JsonUtil.toJson(resultData);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + json + "'");
                }
                return json;
            } else if (LoginUtil.isLogined()) {
                // Each call gets its own V2 listener carrying this call's jsCallback; it is
                // removed and then added so it is held only once.
                DataModule.FollowStatusV2Listener followStatusListener = dataModule.new FollowStatusV2Listener(jsCallback);
                CoreManager2.removeClient(followStatusListener);
                CoreManager2.addClient(followStatusListener);
                // Each query keeps its own timeout, so a later query of either kind leaves
                // this one's running.
                if (followStatusListener.timeoutRunnable != null) {
                    dataModule.mainHandler.removeCallbacks(followStatusListener.timeoutRunnable);
                }
                // The batch query goes out before the timeout exists; results arrive through the
                // registered listener.
                CoreManager2.getCoreImpl(SubscribeCore.class).queryBookAnchorBatch(LoginUtil.getUid(), arrayList);
                followStatusListener.timeoutRunnable = new Runnable() {
                    @Override
                    public final void run() {
                        // When the timeout fires, the listener leaves CoreManager2 first and the
                        // page then receives the V2 timeout error.
                        CoreManager2.removeClient(followStatusListener);
                        ResultData resultData = new ResultData();
                        resultData.code = -1;
                        resultData.msg = "batchQueryFollowStatusV2 failure,time out ";
                        String json = JsonUtil.toJson(resultData);
                        if (jsCallback != null) {
                            jsCallback.invokeCallback("'" + json + "'");
                        }
                    }
                };
                // The 5000 ms delay means the page hears a timeout five seconds after sending if
                // nothing removed this runnable first.
                dataModule.mainHandler.postDelayed(followStatusListener.timeoutRunnable, 5000);
            } else {
                ResultData resultData = new ResultData();
                resultData.code = -1;
                resultData.msg = "batchQueryFollowStatusV2 failure user not login";
                json = JsonUtil.toJson(resultData);
                if (jsCallback != null) {
                    jsCallback.invokeCallback("'" + json + "'");
                }
                return json;
            }
        } catch (Throwable th) {
            ResultData resultData2 = new ResultData();
            resultData2.code = -1;
            // th.getMessage() can be null, which leaves msg null in the reply.
            resultData2.msg = th.getMessage();
            json = JsonUtil.toJson(resultData2);
            if (jsCallback != null) {
                jsCallback.invokeCallback("'" + json + "'");
            }
        }
        // The empty return covers a started query and the exception path; the callback carries the
        // actual result.
        return "";
    }
}
