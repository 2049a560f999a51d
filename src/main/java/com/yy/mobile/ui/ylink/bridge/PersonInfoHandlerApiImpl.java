/*
 * Routes user-info and entertainment-info requests to a new PersonInfoHandler for each call,
 * passing the listener through to receive the result.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.mobile.ui.utils.PersonInfoHandler;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;

public class PersonInfoHandlerApiImpl extends PersonInfoHandlerApi {
    @Override
    public void requestEntUserInfo(DialogLinkManager dialogLinkManager, boolean dismiss, long targetUid, EntInfoListener holderListener) {
        // dismiss is inverted before forwarding: true here becomes false at
        // requestEntInfoWithDialog, and false becomes true.
        PersonInfoHandler.newInstance().requestEntInfoWithDialog(dialogLinkManager, !dismiss, targetUid, holderListener);
    }

    @Override
    public void requestEntUserInfo(long targetUid, EntInfoListener holderListener) {
        PersonInfoHandler.newInstance().requestEntInfo(targetUid, holderListener);
    }

    @Override
    public void requestUserInfo(long targetUid, UserInfoListener holderListener) {
        PersonInfoHandler.newInstance().requestUserInfo(targetUid, holderListener);
    }
}
