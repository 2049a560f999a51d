/*
 * Lets a web page follow a user. The uid comes from the JSON parameter; when none is usable, the
 * current top-mic anchor is used instead. The follow goes through SubscribeCore. Every branch
 * answers through jsCallback with a SubscribeResult, serialised to JSON with fields "result" and
 * "error" and wrapped in single quotes. The subscribe branch answers later, on the main thread;
 * the missing-uid branch answers immediately.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.data

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.google.gson.annotations.SerializedName
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import com.yymobile.core.ICoreManagerBase
import com.yymobile.core.subscribe.SubscribeCore
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import org.json.JSONException
import org.json.JSONObject

class SubscribeApiModule {

    companion object {
        const val subscribeUidTag = "SubscribeUid"
    }

    @JsMethod(module = ["data"], name = "subscribeUid", ari = "关注指定uid的用户。如果没有uid参数，那么会尝试关注当前直播间的开播主播")
    fun subscribeUid(
            @Param(type = ParamType.JSON_PARAM) jsonParam: String,
            @Param(type = ParamType.JS_CALLBACK) jsCallback: IApiModule.JsCallback
    ) {
        var uid: Long
        try {
            // optLong gives 0 when uid is absent or not numeric. Malformed JSON is caught and also
            // gives 0, so all three cases reach the fallback below.
            uid = JSONObject(jsonParam).optLong("uid")
        } catch (je: JSONException) {
            uid = 0
        }
        // Any non-positive uid, including a negative one, counts as missing.
        if (uid <= 0) {
            val basicChannelService = ICoreManagerBase.getChannelLinkCore()
            uid = basicChannelService.getCurrentTopMicUid()
        }

        Logger.info(subscribeUidTag, "the parms uid = $uid")
        // If the fallback also yields 0 or less, no request is made and the else branch reports
        // the failure.
        if (uid > 0) {
            val subscribeCore = ICoreManagerBase.getCore(SubscribeCore::class.java)
            subscribeCore.subscribeUser(uid)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Action {
                        val result = SubscribeResult(true, "")
                        jsCallback.invokeCallback(JsonParser.toJson(result).quoted())
                    }, Consumer {
                        // An exception without a message is reported with a fixed fallback text,
                        // so error is never null.
                        val msg = it.message ?: "未知错误"
                        val result = SubscribeResult(false, msg)

                        jsCallback.invokeCallback(JsonParser.toJson(result).quoted())
                    })
        } else {
            val msg = "缺少uid参数且当前没有首麦主播。"
            val result = SubscribeResult(false, msg)

            jsCallback.invokeCallback(JsonParser.toJson(result).quoted())
        }
    }

    /**
     * Wraps the serialised result in single quotes, the same form the other JS handlers use for
     * their answers.
     */
    private fun String.quoted(): String {
        return "'$this'"
    }

    /**
     * On success error is "", and on failure it carries the message.
     */
    data class SubscribeResult(@SerializedName("result") val result: Boolean,
                               @SerializedName("error") val error: String)
}
