// Stand-in for the host's ylink bridge: the profile lookup API the plug-in implements (PersonInfoHandlerApiImpl)
// and the listeners PersonInfoHandler answers.
package com.yy.mobile.ylink.bridge.coreapi;

import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

public abstract class PersonInfoHandlerApi extends BaseApi {
    public interface EntInfoListener {
        void onRetrieve(EntUserInfo info);
    }

    public interface UserInfoListener {
        void onRetrieve(UserInfo info);
    }

    public abstract void requestEntUserInfo(DialogLinkManager dialogLinkManager, boolean dismiss, long targetUid, EntInfoListener holderListener);

    public abstract void requestEntUserInfo(long targetUid, EntInfoListener holderListener);

    public abstract void requestUserInfo(long targetUid, UserInfoListener holderListener);
}
