/*
 * Takes a roll result that a web page posts as "data.rollResponse", reads isRollSuccess, leftNum
 * and countDown from its JSON, logs them, and dispatches them to YYStore as a RollStateAction.
 * Whatever in the app listens to the store then picks up the new state.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.data

import com.duowan.mobile.jsannotation.JsMethod
import com.duowan.mobile.jsannotation.Param
import com.duowan.mobile.jsannotation.ParamType
import com.yy.mobile.baseapi.model.store.YYStore
import com.yy.mobile.plugin.homeapi.action.RollStateAction
import com.yy.mobile.util.log.Logger
import org.json.JSONObject

class RollApiModule {
    companion object {
        const val rollResponseTag = "RollResponse"
    }

    @JsMethod(module = ["data"], name = "rollResponse", ari = "H5回调通知客户端相关信息")
    fun handleRollResponse(@Param(type = ParamType.JSON_PARAM) rollResponse: String) {
        // Missing fields fall back to false, 0 and 0. For example, "{}" dispatches
        // RollStateAction(false, 0, 0).
        val isRollSuccess = JSONObject(rollResponse).optBoolean("isRollSuccess", false)
        val leftNum = JSONObject(rollResponse).optInt("leftNum", 0)
        val countDown = JSONObject(rollResponse).optInt("countDown", 0)

        Logger.info(rollResponseTag, "rollResponseCallback: the message rollSuccess: $isRollSuccess" +
                ", leftNum: $leftNum" +
                ", countDown: $countDown")

        YYStore.dispatch(RollStateAction(isRollSuccess, leftNum, countDown))
    }
}
