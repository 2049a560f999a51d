/*
 * Handles the webBusRegister call from a web page. It takes a webid and a list of method names and
 * registers them with WebBusCore using a WebBusCallback. The webid is stored in
 * dataModule.webBusId, and the page receives ResultData, whose code is the value returned by
 * registerMethods. Missing keys or any exception leave a default ResultData, which is still sent
 * to the callback and returned.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule;

import android.content.Context;

import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.webbus.WebBusCore;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

final class WebBusRegisterMethod implements IApiModule.IApiMethod {
    final DataModule dataModule;

    WebBusRegisterMethod(DataModule dataModule) {
        this.dataModule = dataModule;
    }

    @Override
    public final String methodName() {
        return "webBusRegister";
    }

    @Override
    public final String invoke(String jsonData, IApiModule.JsCallback jsCallback, Context webViewContext) {
        Logger.info(methodName(), "param:" + jsonData);
        ResultData resultData = new ResultData();
        try {
            JSONObject jsonObject = new JSONObject(jsonData);
            // Both keys must be present; if either is absent, registration is skipped.
            if (jsonObject.has("webid") && jsonObject.has("methods")) {
                // The shared webBusId is overwritten by each successful call, so the last
                // registered webid wins.
                dataModule.webBusId = jsonObject.optString("webid");
                JSONArray methodsArray = jsonObject.optJSONArray("methods");
                List arrayList = new ArrayList();
                for (int i = 0; i < methodsArray.length(); i++) {
                    // A failing element ends the loop through the catch block, so nothing is
                    // registered.
                    arrayList.add(methodsArray.getString(i));
                }
                // The result code is whatever registerMethods returns for this webid and method
                // list.
                resultData.code = CoreManager2.getCoreImpl(WebBusCore.class).registerMethods(dataModule.webBusId, arrayList, new WebBusCallback(this));
            }
        } catch (Throwable th) {
            // Errors are logged only, and the reply keeps its default code.
            Logger.error(methodName(), "error=" + th);
        }
        String json = JsonUtil.toJson(resultData);
        if (jsCallback != null) {
            jsCallback.invokeCallback("'" + json + "'");
        }
        return json;
    }
}
