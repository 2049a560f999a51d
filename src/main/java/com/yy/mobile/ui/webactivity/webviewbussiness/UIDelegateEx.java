/*
 * Declares the UI operations that JavaScript-facing code can ask the hosting screen to perform:
 * toasts, dialogs, navigation, photo picking, sharing, payment and window control. Because it
 * extends both JsMethodDelegate and JsDelegate, one implementing class serves both delegate roles.
 * Results come back through callback arguments such as AlertDialogCallback, IApiModule.JsCallback
 * and the share listeners. The only exception is getScreenSizePX, which returns data directly.
 */
package com.yy.mobile.ui.webactivity.webviewbussiness;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;

import com.yy.mobile.js.JsMethodDelegate;
import com.yy.mobile.share.BasePlatformActionListener;
import com.yy.mobile.share.BaseShareContentCustomizeCallback;
import com.yy.mobile.share.ShareRequest;
import com.yy.mobile.ui.utils.dialog.DialogLinkItem;
import com.yy.mobile.ui.utils.js.bridge.ApiChannel;
import com.yy.mobile.ui.utils.js.delegate.JsDelegate;
import com.yy.mobile.ui.widget.dialog.ReportPopupDialog;
import com.yy.mobile.ui.widget.dialog.PopupItem;
import com.yy.mobile.util.javascript.apiModule.IApiModule;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public interface UIDelegateEx extends JsMethodDelegate, JsDelegate {
    void showToast(String message, int duration);

    void finishActivity();

    /**
     * The report callback and the dismiss listener are separate hooks, passed through alongside
     * the report identifiers and the extraParams map.
     */
    void showReportDialog(int reportType, long userId, long channelId, String title, String content, String extra, Map<String, String> extraParams, ReportPopupDialog.ReportCallback reportCallback, DialogInterface.OnDismissListener onDismissListener);

    void showMultiPhotoDisplayActivity(String photoInfo);

    /**
     * This is the shortest of three takePhoto overloads. The longer ones add a list of urls, and
     * then quality and isCamera. type, maxCount and maxWidth keep the same leading positions in
     * all three.
     */
    void takePhoto(int type, int maxCount, int maxWidth);

    void takePhoto(int type, int maxCount, int maxWidth, ArrayList<String> urls);

    void startActivity(String target);

    void showShare(ShareRequest shareRequest, BaseShareContentCustomizeCallback baseShareContentCustomizeCallback, BasePlatformActionListener basePlatformActionListener);

    void toLoginActivity(boolean first, boolean second);

    void toMainActivity();

    void showSharpGirlDisplayActivity(String info);

    void navigationUtilsToUrl(String url);

    void showBackBtn();

    void hideBackBtn();

    /**
     * This is the two-button form; the six-argument overload adds thirdButton. Both forms report
     * clicks through the same AlertDialogCallback.
     */
    void showAlertDialog(String title, String message, String firstButton, String secondButton, AlertDialogCallback callback);

    void showAlertDialog(String title, String message, String firstButton, String secondButton, String thirdButton, AlertDialogCallback callback);

    void handleSchemeLaunchUri(Uri uri);

    void girlsFirstFragmentOnWebViewContentMoveStart();

    /**
     * This is the only query in the interface; every other method is a command with no return
     * value.
     */
    Rect getScreenSizePX();

    /**
     * The outcome reaches the page only through the JsCallback, never through a return value.
     */
    void showTrueLoveAlertDialog(String message, IApiModule.JsCallback callback);

    void toJSSupportedWebView(String url);

    void shortCutPayDialog(int first, int second, int third, JSONObject firstJson, JSONObject secondJson);

    void toRealNameCertificateWebView(long id);

    void showBasketballGameShareByFragment(int score, String url);

    void showGuessWordShareByFragment(String title, String content, String imageUrl, String targetUrl, String resultUrl);

    void toSettingActivity(int type);

    /**
     * The payment result reaches the caller only through the JsCallback. payByWX takes the same
     * pair of arguments.
     */
    void payByAli(String payInfo, IApiModule.JsCallback callback);

    void payByWX(String payInfo, IApiModule.JsCallback callback);

    /**
     * The open call reports through a callback, while closeOnePieceWindow takes only params, so
     * closing gives no completion notice.
     */
    void openOnePieceWindow(String params, IApiModule.JsCallback callback);

    void closeOnePieceWindow(String params);

    void toBindPhoneNumberNewActivity();

    void showDialogByDialogManager(DialogLinkItem dialogLinkItem);

    void showCommonPopupDialog(String title, List<PopupItem> popupItems, boolean isCancelable, boolean isCanceledOnTouchOutside);

    void hideOnePieceDialog();

    void takePhoto(int type, int maxCount, int maxWidth, ArrayList<String> urls, int quality, int isCamera);

    /**
     * Takes a ready-built Intent, unlike startActivity(String), which takes a target string.
     */
    void startSmallAction(Intent intent);

    void share(ApiChannel.SharpGirlsInfo sharpGirlsInfo);
}
