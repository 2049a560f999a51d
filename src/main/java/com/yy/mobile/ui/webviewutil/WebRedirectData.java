/*
 * Config holder for the mobyy-base group. parse reads the WebBlackListConfig array from the
 * Web_Redirect_Config JSON. Each element is written, as a string, into the WebRedirectBlackList
 * singleton at the same index. Errors are logged rather than thrown.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenterannotation.BssConfig;
import com.example.configcenterannotation.BssValue;
import com.yy.mobile.util.log.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

@BssConfig(name = WebRedirectData.TAG, group = "mobyy-base")
public class WebRedirectData {

    public static final String TAG = "WebRedirectBaseConfig";

    @BssValue(key = "Web_Redirect_Config")
    public void parse(String jsonValue) {
        try {
            JSONObject obj = new JSONObject(jsonValue);
            JSONArray webBlackListConfig = obj.optJSONArray("WebBlackListConfig");
            // optJSONArray returns null when the key is absent or not an array, which lands in the
            // catch as a logged parser error. Entries written before a failure stay in the black
            // list.
            for (int index = 0; index < webBlackListConfig.length(); index++) {
                WebRedirectBlackList.getInstance().setItem(index, webBlackListConfig.get(index).toString());
            }
        } catch (Exception e) {
            Logger.info(TAG, "parser error!");
        }
    }
}
