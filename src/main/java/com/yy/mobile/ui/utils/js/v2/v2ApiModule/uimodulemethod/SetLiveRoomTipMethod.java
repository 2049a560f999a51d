/*
 * Stores a delayed live-room tip in the current uid's preferences. The JSON arrives escaped and
 * wrapped in quotes and is unwrapped first. A positive delay with a non-empty message is then
 * saved under reward_notice_time and reward_notice_msg, and every path returns null.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.text.TextUtils;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.pref.PreferenceStore;

import org.json.JSONException;
import org.json.JSONObject;

public class SetLiveRoomTipMethod {
    private static final String tagSetLiveRoomTip = "SetLiveRoomTip";

    @JsMethod(module = "ui", name = "setLiveRoomTip")
    public String setLiveRoomTip(@Param(type = ParamType.JSON_PARAM) String json) {
        long l = LoginUtil.getUid();
        // A uid of 0 stops the call before any per-uid preference store is opened, so nothing is
        // saved.
        if (l == 0) {
            return null;
        }
        PreferenceStore preferenceStore = PreferenceStore.getPreference(l);
        try {
            // Removing every backslash and then the first and last characters turns
            // "{\"delay\":5,\"message\":\"hi\"}" into {"delay":5,"message":"hi"}.
            String selectJson = json.replace("\\", "");
            selectJson = selectJson.substring(1, selectJson.length() - 1);
            JSONObject jsonObject = new JSONObject(selectJson);
            int delay = jsonObject.optInt("delay", -1);
            String message = jsonObject.optString("message", "");
            // The -1 default makes a missing delay fail this check, so the two keys are written
            // together or not at all.
            if (delay > 0 && !TextUtils.isEmpty(message)) {
                preferenceStore.putInt("reward_notice_time", delay);
                preferenceStore.putString("reward_notice_msg", message);
            }
        } catch (JSONException e) {
            Logger.error(tagSetLiveRoomTip, e);
        }
        return null;
    }
}
