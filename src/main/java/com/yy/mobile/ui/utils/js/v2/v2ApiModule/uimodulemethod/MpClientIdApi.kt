/*
 * Exposes a JavaScript method in the "device" module that reads the client id from the host's info
 * action. It passes the id, JSON-quoted, to the optional callback and also returns it.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.unionyy.mobile.meipai.api.YY2MPInfoAction
import com.yy.mobile.replugin.ActionProvider
import com.yy.mobile.util.javascript.apiModule.IApiModule
import com.yy.mobile.util.json.JsonUtil
import org.json.JSONObject

class MpClientIdApi {

    @JsMethod(module = ["device"], name = "mpClientId")
    fun getMpClientId(@Param(type = ParamType.JS_CALLBACK) jsCallback: IApiModule.JsCallback?): String {
        val action = ActionProvider.getAction(YY2MPInfoAction::class.java)
        val info = action?.mpInfo
        // The callback and the return value carry the same quoted string. JavaScript gets a string
        // literal whether or not a callback was supplied.
        jsCallback?.invokeCallback(JSONObject.quote(info?.clientId))
        return JSONObject.quote(info?.clientId)

    }
}
