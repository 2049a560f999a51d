package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.content.Context;
import android.net.Uri;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.unionyy.mobile.meipai.api.YY2MPGoToLiveRoom;
import com.unionyy.mobile.meipai.api.YY2MPGoToPersonalCenter;
import com.yy.mobile.replugin.PluginServiceManager;
import com.yy.mobile.util.log.Logger;

import org.json.JSONObject;

/**
 * mtmv://user?uid=xxx // 跳转到个人主页
 * <p>
 * mtec://mtlive/lives?cid=xxx&sid=xxx // 跳转到直播间
 */
public class OpenMeiPaiRouteMethod {
    private static final String TAG = "GotoMeipaiPage";

    @JsMethod(module = {"ui"}, name = "openMeiPaiRouteUrl")
    public void openMeiPaiRouteUrl(@Param(type = ParamType.JSON_PARAM) String param,
                                   @Param(type = ParamType.CONTEXT) Context context) {
        try {
            JSONObject jsOnObjectParam = new JSONObject(param);
            String url = jsOnObjectParam.optString("route", "");
            Logger.info(TAG, "openMeiPaiRouteUrl success: url = " + url);
            // A missing "route" key yields "", which takes the error branch and stops.
            if (url.length() > 0) {
                Uri uri = Uri.parse(url);
                // The two checks cannot both match because they require different schemes, so
                // their order does not change the outcome.
                if (isLiveRoomUri(uri, url)) {
                    YY2MPGoToLiveRoom goToLive = PluginServiceManager.INSTANCE.getService(YY2MPGoToLiveRoom.class);
                    // The argument order differs between services: jumpToLiveRoom takes (url,
                    // context), while jumpToPersonalCenter takes (context, url).
                    goToLive.jumpToLiveRoom(url, context);
                    return;
                }
                if (isPersonalCenterUri(uri, url)) {
                    YY2MPGoToPersonalCenter goToPersonal = PluginServiceManager.INSTANCE.getService(YY2MPGoToPersonalCenter.class);
                    goToPersonal.jumpToPersonalCenter(context, url);
                    return;
                }
            } else {
                Logger.error(TAG, "openMeiPaiRouteUrl failed: url = " + url);
                return;
            }
        } catch (Throwable e) {
            Logger.error(TAG, "openMeiPaiRouteUrl failed:" + e);
        }
    }

    public static boolean isLiveRoomUri(Uri uri, String url) {
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        String uriPath = uri.getPath();

        if ("mtec".equals(scheme) && "mtlive".equals(authority) && "/lives".equals(uriPath)) {
            return true;
        }
        return false;
    }

    public static boolean isPersonalCenterUri(Uri uri, String url) {
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        if ("mtmv".equals(scheme) && "user".equals(authority)) {
            return true;
        }
        return false;
    }
}
