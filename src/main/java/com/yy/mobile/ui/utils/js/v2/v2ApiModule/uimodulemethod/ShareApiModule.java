/*
 * Opens the app's share dialog for a web page with the title, text, link and image it supplies.
 * The call needs either an Activity context or a JS delegate before it parses anything. It then
 * reads each optional field as a string and passes four of them to the SpdtShareAction obtained
 * from CoreProxy. The callback is used only on the early failure path; otherwise the result is
 * returned without a callback.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.unionyy.mobile.spdt.CoreProxy;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.utils.share.SpdtShareAction;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

public class ShareApiModule {

    private static final String shareTag = "JsMethodShare";
    private String shareState = null;

    @JsMethod(module = "ui", name = "share")
    public String share(@Param(type = ParamType.JSON_PARAM) String jsonParams,
                        @Param(type = ParamType.CONTEXT) Context context,
                        @Param(type = ParamType.JS_PARAM) UiJsParam jsParam,
                        @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        ResultData resultData = new ResultData();
        String content;
        String title;
        String imageUrl;
        Context contextHolder = null;
        Activity realcontext = null;
        // A non-Activity context is still passed on to the share dialog, but it does not satisfy
        // the guard below.
        if (context != null) {
            contextHolder = context;
            if (contextHolder instanceof Activity) {
                realcontext = (Activity) contextHolder;
            }
        }
        JsDelegate jsDelegate = jsParam == null ? null : jsParam.getJsDelegate();
        // A delegate alone is enough to pass this guard, so the share dialog may receive a
        // non-Activity or null context.
        if (realcontext == null && jsDelegate == null) {
            Logger.warn(shareTag, "stop invoke uimodule share,contextHolder is null.");
            resultData.code = -1;
            if (callback != null) {
                // On this path the callback payload is wrapped in single quotes, while the return
                // value is not.
                callback.invokeCallback("'" + JsonUtil.toJson(resultData) + "'");
            }
            return JsonUtil.toJson(resultData);
        }

        try {
            JSONObject paramsObj = new JSONObject(jsonParams);
            Logger.info(shareTag, "pramObj=" + paramsObj.toString());

            content = "";
            // isNull is true both for an absent key and for a JSON null, so either case leaves the
            // empty default. get().toString() also turns numbers into text, so 42 becomes "42".
            if (!paramsObj.isNull("content")) {
                content = paramsObj.get("content").toString();
            }

            title = "";
            if (!paramsObj.isNull("title")) {
                title = paramsObj.get("title").toString();
            }

            imageUrl = "";
            if (!paramsObj.isNull("imageUrl")) {
                imageUrl = paramsObj.get("imageUrl").toString();
            }

            String shareUrl = "";
            if (!paramsObj.isNull("shareUrl")) {
                shareUrl = paramsObj.get("shareUrl").toString();
            }

            String musicUrl = "";
            if (!paramsObj.isNull("musicUrl")) {
                musicUrl = paramsObj.get("musicUrl").toString();
            }

            String videoUrl = "";
            if (!paramsObj.isNull("videoUrl")) {
                videoUrl = paramsObj.get("videoUrl").toString();
            }

            String pasteboard = "";
            if (!paramsObj.isNull("pasteboard")) {
                pasteboard = paramsObj.get("pasteboard").toString();
            }

            String weiboContent = "";
            if (!paramsObj.isNull("weiboContent")) {
                weiboContent = paramsObj.get("weiboContent").toString();
            }

            String componentType = "";
            if (!paramsObj.isNull("componentType")) {
                componentType = paramsObj.get("componentType").toString();
            }

            String platform = "";
            if (!paramsObj.isNull("platform")) {
                platform = paramsObj.get("platform").toString();
            }

            // If no SpdtShareAction is registered, nothing is shown, but the result still reports
            // success.
            SpdtShareAction spdtShareAction = CoreProxy.getCore(SpdtShareAction.class);
            Logger.info(shareTag, "share SpdtShareAction = " + spdtShareAction);
            if (spdtShareAction != null) {
                spdtShareAction.showShareDialog(context, title, content, shareUrl, imageUrl);
            }

        } catch (Exception e) {
            // Reached when jsonParams is not valid JSON or the share call throws; it sets code to
            // -1.
            Logger.warn(shareTag, "stop invoke uimodule share,invalid context.");
            resultData.code = -1;
        }
        return JsonUtil.toJson(resultData);
    }
}
