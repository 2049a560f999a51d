/*
 * Answers three "ui" module calls from web pages: channel type, channel id and channel token. Each
 * one returns a string and also invokes the callback when one is given. The first two compute
 * their value synchronously and return the same string they send. The token is fetched
 * asynchronously, so its real value reaches the page only through the callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.unionyy.mobile.spdt.CoreProxy
import com.yy.mobile.baseapi.common.RevenueInfo
import com.yy.mobile.bizmodel.login.LoginUtil
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonParser
import com.yy.mobile.util.log.Logger
import io.reactivex.functions.Consumer

class PlatformWebApiModule {

    companion object {
        const val logTag = "PlatformWebInterface"
    }

    @JsMethod(module = ["ui"], name = "channeltype")
    fun getChannelType(
            @Param(type = ParamType.JS_CALLBACK) jsCallback: IApiModule.JsCallback?
    ): String {
        Logger.info(logTag, "--channeltype--")
        val revenueInfoService = CoreProxy.getService(RevenueInfo::class.java)
        val channelStr = JsonParser.toJson(revenueInfoService.srcType)
        // The JSON text is wrapped in single quotes, and this exact string is both sent to the
        // callback and returned.
        val result = "'$channelStr'"
        jsCallback?.invokeCallback(result)
        return result
    }

    @JsMethod(module = ["ui"], name = "channelid")
    fun getChannelId(
            @Param(type = ParamType.JS_CALLBACK) jsCallback: IApiModule.JsCallback?
    ): String {
        // A null open id becomes "", so the serialiser always gets a non-null string.
        val channelIdStr = LoginUtil.getUnionOpenId() ?: ""
        Logger.info(logTag, String.format("channelid = %s", channelIdStr))
        val result = "'" + JsonParser.toJson(channelIdStr) + "'"

        jsCallback?.invokeCallback(result)

        return result
    }

    @JsMethod(module = ["ui"], name = "channeltoken")
    fun getChannelToken(
            @Param(type = ParamType.JS_CALLBACK) jsCallback: IApiModule.JsCallback?
    ): String {
        // On success the callback gets the quoted JSON token. On failure it gets the JSON form of
        // "''" instead, so the page is answered either way.
        LoginUtil.getUnionToken().subscribe(Consumer {
            Logger.info(logTag, String.format("channeltoken = %s", it.getToken()))
            val result = "'" + JsonParser.toJson(it.getToken()) + "'"

            jsCallback?.invokeCallback(result)
        }, Consumer {
            jsCallback?.invokeCallback(JsonParser.toJson("''"))
        })

        // This value is returned at once, before the token arrives, so a caller relying on the
        // return value never sees the token.
        return JsonParser.toJson("''")
    }

}
