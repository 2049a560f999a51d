/*
 * Lets a web page either launch an installed app or download a file for it. The JSON param is
 * parsed first. If a package name is given and that package exists, the app is launched and the
 * method returns early. Otherwise a DownloadTask is handed to the JsDelegate taken from the
 * UiJsParam. Every exit reports a ResultData both to the callback, wrapped in single quotes, and
 * as the return value. Code -1 means there is no Activity or delegate, or the URL is empty; code
 * -2 means the JSON could not be read.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.utils.js.v2.v2ApiModule.JsParam.UiJsParam;
import com.yy.mobile.ui.webactivity.webviewbussiness.UIDelegateEx;
import com.yy.mobile.util.javascript.ResultData;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.util.StringUtils;
import com.yymobile.core.download.DownloadTask;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

public class DownLoadAndOpenModule {
    private static final String TAG = "DownLoadAndOpen";

    @JsMethod(module = "ui", name = "downLoadAndOpen")
    public ResultData downLoadAndOpen(@Param(type = ParamType.JSON_PARAM) String param, @Param(type = ParamType.CONTEXT) Context context, @Param(type = ParamType.JS_PARAM) UiJsParam jsParam, @Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback) {
        if (!Logger.isLogLevelAboveVerbose()) {
            Logger.verbose(TAG, "jdoe downLoadOrOpenApp");
        }
        ResultData data = new ResultData();
        Activity act = context != null && (context instanceof Activity) ? (Activity) context : null;
        JsDelegate delegate = null;
        if (jsParam != null) {
            delegate = jsParam.getJsDelegate();
        }
        // Both an Activity and a delegate are required; without either, the param is never parsed
        // and only code -1 is reported.
        if (act == null || delegate == null) {
            Logger.warn(TAG, "stop invoke uimodule downLoadAndOpen,contextHolder is null.");
            data.code = -1;
        } else {
            try {
                JSONObject json = new JSONObject(param);
                // downLoadUrl is mandatory: getString throws JSONException when it is missing,
                // which leads to code -2. The optional fields become empty strings when they are
                // absent or null.
                String downLoadUrl = json.getString("downLoadUrl");
                String packageName = json.isNull("packageName") ? "" : json.getString("packageName");
                String iconUrl = json.isNull("iconUrl") ? "" : json.getString("iconUrl");
                String fileName = json.isNull("fileName") ? "" : json.getString("fileName");
                String fileDescription = json.isNull("fileDescription") ? "" : json.getString("fileDescription");
                String fileType = json.isNull("fileType") ? "" : json.getString("fileType");
                // Opens the app if it is already installed; getPackageInfo throws otherwise.
                try {
                    // An empty packageName skips the launch attempt and goes straight to the
                    // download path.
                    if (!StringUtils.isEmpty(packageName)) {
                        if (delegate instanceof UIDelegateEx) {
                            // For a UIDelegateEx, the package is checked against the application
                            // context and the delegate launches it. Other delegates use the
                            // Activity's package manager and launch intent.
                            AppEnvironment.getInstance().getAppContext().getPackageManager().getPackageInfo(packageName, 0);
                            ((UIDelegateEx) delegate).startActivity(packageName);
                        } else {
                            act.getPackageManager().getPackageInfo(packageName, 0);
                            act.startActivity(act.getPackageManager().getLaunchIntentForPackage(packageName));
                        }
                        // A launch returns here with msg set and code untouched, so no download
                        // happens.
                        data.msg = "start app!";
                        if (callback != null) {
                            callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
                        }
                        return data;
                    }
                } catch (Throwable th) {
                    // Any throwable from the check or the launch, not only a missing package, is
                    // treated as "not installed" and falls through to the download.
                    Logger.info(TAG, "not install pn=" + packageName);
                }
                // getString never returns null, so this catches an empty URL.
                if (StringUtils.isEmpty(downLoadUrl)) {
                    data.code = -1;
                    data.msg = " url is null!";
                    Logger.info(TAG, "[downLoadOrOpenApp].[error url is null]");
                    if (callback != null) {
                        callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
                    }
                    return data;
                }
                // storageName is the text after the last separator ('/' on Android); for example
                // "files/app.apk" gives "app.apk". With no separator, the current time in
                // milliseconds is used.
                int inx = downLoadUrl.lastIndexOf(File.separatorChar);
                String storageName = System.currentTimeMillis() + "";
                if (inx != -1) {
                    storageName = downLoadUrl.substring(inx + 1);
                }
                Logger.info(TAG, "downLoadUrl =" + downLoadUrl + ",packageName=" + packageName + ",storageName=" + storageName + ",fileName=" + fileName);
                // An empty fileType defaults to the APK MIME type.
                delegate.downloadFile(new DownloadTask(fileDescription, fileName, downLoadUrl, iconUrl, storageName, StringUtils.isEmpty(fileType) ? "application/vnd.android.package-archive" : fileType));
            } catch (JSONException e) {
                data.msg = e.getMessage();
                data.code = -2;
                Logger.info(TAG, "[downLoadOrOpenApp].[error] " + e.getMessage());
            }
        }
        // This line is reached after a handed-off download, a JSON error, or a missing Activity or
        // delegate; on the download path, code is not set here.
        if (callback != null) {
            callback.invokeCallback("'" + JsonUtil.toJson(data) + "'");
        }
        return data;
    }
}
