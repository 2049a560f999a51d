/*
 * Lets JavaScript have the user take or pick a photo and later receive uploaded photo URLs through
 * ui.openCameraOrAlbumForUrl. Each accepted call queues its callback, opens the camera or album
 * when the context is an Activity, and shows a "正在上传中..." dialog. When an UploadEndEvent arrives
 * through the generated binder, the dialog is dismissed and the URLs go to the oldest queued
 * callback. The constructor registers the instance with CoreManager3, and release removes it.
 * onEventBind and onEventUnBind attach and detach the event subscription.
 */
package com.yy.mobile.ui.utils.js.v2.v2ApiModule.uimodulemethod;

import android.app.Activity;
import android.content.Context;

import com.duowan.mobile.jsannotation.JsMethod;
import com.duowan.mobile.jsannotation.Param;
import com.duowan.mobile.jsannotation.ParamType;
import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.js.JsLifecycleProvider;
import com.yy.mobile.plugin.main.events.UploadEndEvent;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.DialogLinkItem2;
import com.yy.mobile.util.javascript.apiModule.IApiModule;
import com.yy.mobile.util.json.JsonUtil;
import com.yy.mobile.util.ActivityUtil;
import com.yymobile.core.CoreManager3;

import java.util.ArrayList;
import java.util.List;

// js 打开摄像头相册，返回的是url
public class OpenCameraOrAlbumForUrl implements EventCompat, JsLifecycleProvider {
    private final static String TAG = "OpenCameraOrAlbumForUrl";
    private EventBinder mOpenCameraOrAlbumForUrlSniperEventBinder;
    /**
     * A first-in-first-out queue of waiting callbacks, created on the first accepted call. Each
     * call adds one entry, and each upload result removes one.
     */
    private List<IApiModule.JsCallback> mOnePieceAlbumForUrlCallbacks;

    public OpenCameraOrAlbumForUrl() {
        CoreManager3.addClient(this);
    }

    @JsMethod(name = "openCameraOrAlbumForUrl", module = "ui")
    public boolean openCameraOrAlbumForUrl(@Param(type = ParamType.JS_CALLBACK) IApiModule.JsCallback callback, @Param(type = ParamType.CROSS_PROCESS_CONTEXT) Context context) {
        if (context == null) {
          // Without a context nothing is queued. The callback gets the JSON of false, and the
          // method returns false.
          if(null != callback) callback.invokeCallback(JsonUtil.toJson(false));
            return false;
        }
        if (mOnePieceAlbumForUrlCallbacks == null)
            mOnePieceAlbumForUrlCallbacks = new ArrayList<>();
        mOnePieceAlbumForUrlCallbacks.add(callback);

        // For a non-Activity context no picker is opened, yet the callback stays queued and the
        // uploading dialog is still shown.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            ActivityUtil.openCameraOrAlbum(activity, null, 1010, 3, 2, null);
        }

        //进入上传中状态
        DialogLinkManager dialogLinkManager = JsMethodUtil.getDialogLinkManager(context);
        String uploadingStr = "正在上传中...";
        DialogLinkItem2 item2 = new DialogLinkItem2(uploadingStr, false, false, 0, null);
        dialogLinkManager.showDialog(item2);

        return true;
    }

    @BusEvent(sync = true)
    public void onUploadEnd(UploadEndEvent uploadEndEvent){
        DialogLinkManager dialogLinkManager = JsMethodUtil.getDialogLinkManager(null);
        // The dialog is only dismissed if one is showing, so an event with no matching dialog does
        // not fail here.
        if(dialogLinkManager.isDialogShowing()){
            dialogLinkManager.dismissDialog();
        }
        onUploadEnd(uploadEndEvent.getPhotoUrls());
    }
    /**
     * With an empty or uncreated queue the URLs are dropped. For example, after calls A then B,
     * the first result goes to A and the second to B.
     */
    public void onUploadEnd(List<String> photoUrls) {
        //结果交给最早等待的回调
        if (mOnePieceAlbumForUrlCallbacks != null && mOnePieceAlbumForUrlCallbacks.size() > 0) {
            JsMethodUtil.sendResult(photoUrls, mOnePieceAlbumForUrlCallbacks.get(0));
            // The entry is removed only after sendResult, so a callback leaves the queue only once
            // it has been handed its result.
            mOnePieceAlbumForUrlCallbacks.remove(0);
        }
    }

    public void onEventBind() {
        if (mOpenCameraOrAlbumForUrlSniperEventBinder == null) {
            mOpenCameraOrAlbumForUrlSniperEventBinder = new OpenCameraOrAlbumForUrl$$EventBinder();
        }
        mOpenCameraOrAlbumForUrlSniperEventBinder.bindEvent(this);
    }

    public void onEventUnBind() {
        if (mOpenCameraOrAlbumForUrlSniperEventBinder != null)
            mOpenCameraOrAlbumForUrlSniperEventBinder.unBindEvent();
    }

    @Override
    public void release() {
        CoreManager3.removeClient(this);
    }
}
