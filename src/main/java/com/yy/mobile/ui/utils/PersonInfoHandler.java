/*
 * Fetches either an anchor's profile or a user's detail info for one uid, answering at once from
 * cache or firing a core request and waiting for the reply event. Each instance registers itself
 * as a client when created and unregisters once it has delivered a result. Replies come through
 * the event handlers, which check them against the uid saved by the last request and the weakly
 * held listener before calling it. A loading dialog may be shown while a profile loads and is
 * dismissed when a profile event arrives.
 */
package com.yy.mobile.ui.utils;

import com.yy.android.sniper.annotation.inject.BusEvent;
import com.yy.android.sniper.api.event.EventBinder;
import com.yy.android.sniper.api.event.EventCompat;
import com.yy.mobile.plugin.main.events.ProfileEvent;
import com.yy.mobile.plugin.main.events.DetailUserInfoEvent;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.utils.dialog.DialogLinkItem2;
import com.yy.mobile.util.log.Logger;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yymobile.core.CoreError;
import com.yymobile.core.CoreManager2;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.profile.EntProfileCore;
import com.yymobile.core.user.UserInfo;

import java.lang.ref.WeakReference;

public class PersonInfoHandler implements EventCompat {
  private static final String TAG = "PersonInfoHandler";
  private EventBinder eventBinder;
  /**
   * Held weakly so a pending request does not keep the listener alive; if it has been collected,
   * the reply is dropped.
   */
  private WeakReference<PersonInfoHandlerApi.EntInfoListener> entInfoListener;
  private EntUserInfo entUserInfo;
  private WeakReference<DialogLinkManager> dialogLinkManager;
  private UserInfo userInfo;
  private WeakReference<PersonInfoHandlerApi.UserInfoListener> userInfoListener;
  /**
   * uid of the most recent request, shared by both request kinds, so a user request overwrites the
   * uid of a pending profile request.
   */
  private long uid;

  @Override
  public void onEventBind() {
    // Created lazily on the first bind and reused on later binds.
    if (eventBinder == null) {
      eventBinder = new PersonInfoHandler$$EventBinder();
    }

    eventBinder.bindEvent(this);
  }

  @Override
  public void onEventUnBind() {
    if (eventBinder != null) {
      eventBinder.unBindEvent();
    }
  }

  /**
   * Private, so instances come only from newInstance; registering here pairs with the removeClient
   * calls made once a result is delivered.
   */
  private PersonInfoHandler() {
    CoreManager2.addClient(this);
  }

  public static PersonInfoHandler newInstance() {
    return new PersonInfoHandler();
  }

  /**
   * 获取主播资料，本地有缓存则返回缓存的数据
   *
   * @param listener 获取到数据的回调结果
   */
  public void requestEntInfo(final long uid, final PersonInfoHandlerApi.EntInfoListener listener) {
    requestEntInfoWithDialog(null, false, uid, listener);
  }

  /**
   * 获取主播资料
   *
   * @param showDialog 获取数据时是否显示菊花
   */
  public void requestEntInfoWithDialog(final DialogLinkManager dialogLinkManager, final boolean showDialog, final long uid, final PersonInfoHandlerApi.EntInfoListener listener) {
    Logger.info(TAG, "requestEntUserInfo() called , uid : " + uid);
    // The manager is stored only when a dialog is actually shown; otherwise any reference from an
    // earlier call stays in place.
    if (showDialog && dialogLinkManager != null) {
      dialogLinkManager.showDialog(new DialogLinkItem2());
      this.dialogLinkManager = new WeakReference<>(dialogLinkManager);
    }
    this.uid = uid;
    this.entInfoListener = new WeakReference<>(listener);
    entUserInfo = CoreManager2.getCore(EntProfileCore.class).getCachedEntUserInfo(uid);
    // On a cache miss, the answer arrives later as a ProfileEvent, which reaches dispatchProfile.
    if (entUserInfo == null) {
      CoreManager2.getCore(EntProfileCore.class).requestEntUserInfo(uid);
    } else {
      listener.onRetrieve(entUserInfo);
      CoreManager2.removeClient(this);
      DialogLinkManager dialogLink = null;
      // The weak reference may already be cleared, so the manager is checked before the dialog is
      // dismissed.
      if (this.dialogLinkManager != null) {
        dialogLink = this.dialogLinkManager.get();
      }

      if (this.dialogLinkManager != null && dialogLink != null) {
        dialogLink.dismissDialog();
      }
    }
  }

  /**
   * 获取用户资料
   *
   * @param listener 获取到数据的回调结果
   */
  public void requestUserInfo(final long uid, final PersonInfoHandlerApi.UserInfoListener listener) {
    Logger.info(TAG, "requestUserInfo() called , uid : " + uid);
    this.uid = uid;
    this.userInfoListener = new WeakReference<>(listener);
    this.userInfo = CoreManager2.getUserCore().getCachedUserInfo(uid);
    // On a cache miss, the reply arrives later as a DetailUserInfoEvent, which is handled by
    // onRequestDetailUserInfo.
    if (this.userInfo == null) {
      Logger.info(TAG, "requestUserInfo() getDataFromCache");
      CoreManager2.getUserCore().requestDetailUserInfo(uid, true);
    } else {
      listener.onRetrieve(this.userInfo);
      CoreManager2.removeClient(this);
    }
  }

  @BusEvent
  public void onRequestDetailUserInfo(DetailUserInfoEvent event) {
    dispatchDetailUserInfo(event.getUid(), event.getUserInfo(), event.isFromService(), event.getError());
  }

  public void dispatchDetailUserInfo(long uid, UserInfo userInfo, boolean fromService, CoreError coreError) {
    PersonInfoHandlerApi.UserInfoListener userInfoListener = null;
    if (this.userInfoListener != null) {
      userInfoListener = this.userInfoListener.get();
    }

    // Any error, missing info, different uid or collected listener skips delivery, and the client
    // stays registered, so a later matching event can still be delivered.
    if (coreError != null || userInfo == null || userInfo.userId != this.uid || this.userInfoListener == null || userInfoListener == null) {
      Logger.info(TAG, "onRequestDetailUserInfo() : CoreError or uid not matches or info==null or mUserInfoListener == null");
      return;
    }
    Logger.info(TAG, "onRequestDetailUserInfo() : " + userInfo.toString());

    userInfoListener.onRetrieve(userInfo);
    CoreManager2.removeClient(this);
  }

  @BusEvent
  public void onRequestProfile(ProfileEvent event) {
    dispatchProfile(event.getEntUserInfo());
  }

  public void dispatchProfile(EntUserInfo info) {
    // A null profile, another uid or a missing listener is only logged, but the dialog below is
    // still dismissed.
    if (info == null || info.uid != this.uid || entInfoListener == null || entInfoListener.get() == null) {
      Logger.info(TAG, "onRequestProfile() : uid not matches or info==null");
    } else {
      Logger.info(TAG, "onRequestProfile() : " + info.toString());
      // get() is called again here; any throwable from it or from the callback is logged instead
      // of propagated, so removeClient and the dialog dismissal still run.
      try {
        entInfoListener.get().onRetrieve(info);
      } catch (Throwable e) {
        Logger.error(TAG, "Attempt to invoke interface method onRetrieve() on a null object reference!", e);
      }
      CoreManager2.removeClient(this);
    }

    // Runs for every profile event, whether or not it matched the pending request.
    DialogLinkManager dialogLink = null;
    if (dialogLinkManager != null) {
      dialogLink = dialogLinkManager.get();
    }
    if (dialogLinkManager != null && dialogLink != null) {
      dialogLink.dismissDialog();
    }

  }

}
