/*
 * Lets JavaScript close a gift PK. closeGiftPk stores the page's callback and, when pking is 1 and
 * the PK plugin reports ready, posts a GiftPkCloseEvent and leaves the callback waiting; the
 * answer then comes from onCallStopGiftPkRsp, which the event binder calls on each
 * GiftPkStopRspEvent and which reports "0" or "-1" once before dropping the callback. In every
 * other case the callback is told "-1" right away.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.EventCenter;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.GiftPkStopRspEvent;
import com.yy.mobile.plugin.main.events.GiftPkCloseEvent;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.plugincenter.PluginCenterApi;

import org.json.JSONObject;

/**
 * 关闭PK
*/
public class GiftPkJs implements EventCompat , JsLifecycleProvider {

    private static final String TAG = "GiftPkJs";
    /**
     * Only one pending close is tracked; a new closeGiftPk call replaces any callback still
     * waiting.
     */
    private IApiModule.JsCallback closeGiftPkJsCallback;
    private EventBinder mGiftPkJsSniperEventBinder;

    public GiftPkJs() {
        CoreManager3.addClient(this);
    }

    @BusEvent(sync = true)
    public void onCallStopGiftPkRsp(GiftPkStopRspEvent event) {
        // A result of 0 is reported as "0"; any other result is reported as "-1".
        if (event.getResult() == 0) {
            if (closeGiftPkJsCallback != null) {
                closeGiftPkJsCallback.invokeCallback(JsonUtil.toJson("0"));
            }
        }else {
            if (closeGiftPkJsCallback != null) {
                closeGiftPkJsCallback.invokeCallback(JsonUtil.toJson("-1"));
            }
        }
        // Cleared so a later stop response reaches no page.
        closeGiftPkJsCallback =null;
    }

    @JsMethod(module = "ui", name = "closeGiftPk")
    public String closeGiftPk(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback jsCallback, @Param(type = ParamType.JSON_PARAM) String jsonParam) {
        try {
            closeGiftPkJsCallback = jsCallback;
            JSONObject jsonObject = new JSONObject(jsonParam);
            // pking defaults to 1 when absent, so an empty JSON object still attempts the close.
            int pking = jsonObject.optInt("pking", 1);
            Logger.info("UiModule", "->closeGiftPk param=" +jsonParam);
            PluginCenterApi pluginCenterApi = CoreApiManager.getInstance().getApi(PluginCenterApi.class);
            // plugin stays -1 when no PluginCenterApi is available, which sends the call to the
            // immediate "-1" reply.
            int plugin = -1;
            if (null != pluginCenterApi) {
                plugin = pluginCenterApi.isPkPluginReady() ? 0 : -1;
            }
            if (pking == 1) {
                if (plugin == 0) {
                    EventCenter.getDefault().post(new GiftPkCloseEvent(pking));
                    // The return value is "-1" even here; the real outcome reaches the page only
                    // through the stored callback.
                    return JsonUtil.toJson("-1");
                }
            }
            if (jsCallback != null) {
                jsCallback.invokeCallback(JsonUtil.toJson("-1"));
            }
        } catch (Exception e) {
            // Errors are only logged; the callback has already been stored by then but gets no
            // reply here.
            Logger.error(TAG, e);
        }
        return JsonUtil.toJson("-1");
    }

    @Override
    public void onEventBind() {
        if (mGiftPkJsSniperEventBinder == null) {
            mGiftPkJsSniperEventBinder = new GiftPkJs$$EventBinder();
        }
        mGiftPkJsSniperEventBinder.bindEvent(this);
    }

    @Override
    public void onEventUnBind() {
        if (mGiftPkJsSniperEventBinder != null) {
            mGiftPkJsSniperEventBinder.unBindEvent();
        }
    }

    @Override
    public void release() {
        CoreManager3.removeClient(this);
    }

}
