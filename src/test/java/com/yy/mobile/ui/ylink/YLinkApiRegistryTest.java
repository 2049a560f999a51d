/*
 * Checks, under Robolectric, that once the plug-in host is started each ylink core-API interface
 * resolves through CoreApiManager to the expected bridge class, then drives the navigation and
 * person-info APIs against a live activity. Each navigation call is verified by taking the next
 * intent the host reports as started, so calls and nextStarted() reads must stay paired and in the
 * same order. The login check reads Robolectric's captured log instead of an intent, and the
 * dialog check uses a DialogLinkManager built on the same activity.
 */
package com.yy.mobile.ui.ylink;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.ui.channel.SignDetailsActivity;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.profile.anchor.NewPersonPageActivity;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.ui.webview.purewebview.PureWebViewApi;
import com.yy.mobile.ui.webviewutil.PureWebViewApiBridge;
import com.yy.mobile.ui.ylink.bridge.ActivityApiImpl;
import com.yy.mobile.ui.ylink.bridge.BaseFragmentApiBridge;
import com.yy.mobile.ui.ylink.bridge.BasicFunctionApiImpl;
import com.yy.mobile.ui.ylink.bridge.BindPhoneApiImpl;
import com.yy.mobile.ui.ylink.bridge.DanmuManagerApiImpl;
import com.yy.mobile.ui.ylink.bridge.LoginApiImpl;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ui.ylink.bridge.PersonInfoHandlerApiImpl;
import com.yy.mobile.ui.ylink.bridge.PhotoPickerApiImpl;
import com.yy.mobile.ui.ylink.bridge.ProgramInfoApiImpl;
import com.yy.mobile.ui.ylink.bridge.ShareStatisticsApiImpl;
import com.yy.mobile.ui.ylink.bridge.WebViewFragmentApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.BaseActivityApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseFragmentApi;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yy.mobile.ylink.bridge.coreapi.BasicFunctionApi;
import com.yy.mobile.ylink.bridge.coreapi.BindPhoneApi;
import com.yy.mobile.ylink.bridge.coreapi.IMobileLiveDanmuManagerApi;
import com.yy.mobile.ylink.bridge.coreapi.LoginApi;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yy.mobile.ylink.bridge.coreapi.PersonInfoHandlerApi;
import com.yy.mobile.ylink.bridge.coreapi.PhotoPickerApi;
import com.yy.mobile.ylink.bridge.coreapi.ProgramInfoApi;
import com.yy.mobile.ylink.bridge.coreapi.WebViewFragmentApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The ylink APIs registered at start come from CoreApiManager and do their work. */
@RunWith(RobolectricTestRunner.class)
public class YLinkApiRegistryTest {

    @Test
    public void registeredApisDoTheirWork() {
        // The host is started before any lookup, and its handle is kept because the navigation
        // checks below read the intents it reports as started.
        PluginHost host = PluginHost.start();
        Class<?>[][] pairs = {
                {LoginApi.class, LoginApiImpl.class}, {BaseActivityApi.class, ActivityApiImpl.class},
                {BindPhoneApi.class, BindPhoneApiImpl.class}, {BaseFragmentApi.class, BaseFragmentApiBridge.class},
                {BasicFunctionApi.class, BasicFunctionApiImpl.class}, {ProgramInfoApi.class, ProgramInfoApiImpl.class},
                {NavigationUtilApi.class, NavigationUtilApiImpl.class}, {WebViewFragmentApi.class, WebViewFragmentApiImpl.class},
                {PureWebViewApi.class, PureWebViewApiBridge.class}, {IMobileLiveDanmuManagerApi.class, DanmuManagerApiImpl.class},
                {PersonInfoHandlerApi.class, PersonInfoHandlerApiImpl.class}, {BaseShareComponentApi.class, ShareStatisticsApiImpl.class},
                {PhotoPickerApi.class, PhotoPickerApiImpl.class},
        };
        // Each pair is the interface, then the implementation expected behind it. The interface
        // name is the failure message, so a wrong registration names the API at fault, and a null
        // from getApi fails as well because isInstance(null) is false.
        for (Class<?>[] pair : pairs) {
            assertTrue(pair[0].getName(), pair[1].isInstance(CoreApiManager.getInstance().getApi(pair[0])));
        }

        // setup() takes the activity through create, start and resume, so it is a live Activity
        // that other screens can be started from.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NavigationUtilApi nav = CoreApiManager.getInstance().getApi(NavigationUtilApi.class);
        // navToBrower is expected to start a plain ACTION_VIEW intent with the URL as its data,
        // rather than a named in-app component.
        nav.navToBrower(activity, "https://example.org/b");
        Intent browser = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.org/b"), browser.getData());

        nav.toSignDetail(activity);
        assertEquals(SignDetailsActivity.class.getName(), host.nextStarted().getComponent().getClassName());

        nav.toFeedBack(activity, "Feedback title");
        Intent feedback = host.nextStarted();
        assertEquals(JsSupportWebAcitivity.class.getName(), feedback.getComponent().getClassName());
        // Only the prefix of the yyweburl extra is pinned, so whatever the call appends after the
        // page URL can change without breaking the test.
        assertTrue(feedback.getStringExtra("yyweburl").startsWith("https://support.example/app/im.html"));

        // The last argument of toProfile must arrive as extra_tab_id: 2 goes in and 2 comes out.
        nav.toProfile(activity, 5, 2);
        Intent profile = host.nextStarted();
        assertEquals(NewPersonPageActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(2, profile.getIntExtra("extra_tab_id", -1));
        // toAnchorInfo with tab 3 must not set extra_tab_id at all. The -1 default comes back, and
        // neither call passed -1, so an absent extra is told apart from any tab that was set.
        nav.toAnchorInfo(activity, 5, 3);
        assertEquals(-1, host.nextStarted().getIntExtra("extra_tab_id", -1));

        // Uid 0 is the value the other tests' logout resets to, so toLogin should reach
        // LoginUtil's login dialog. Clearing the log first makes get(0) the first LoginUtil entry
        // written by this call. If nothing is logged, get(0) throws and the test errors rather
        // than failing an assertion.
        LoginUtil.setUid(0);
        ShadowLog.clear();
        nav.toLogin(activity, true, false);
        assertTrue(ShadowLog.getLogsForTag("LoginUtil").get(0).msg.startsWith("showLoginDialog"));

        PersonInfoHandlerApi person = CoreApiManager.getInstance().getApi(PersonInfoHandlerApi.class);
        DialogLinkManager dialogs = new DialogLinkManager(activity);
        // The call with true comes first and must leave no dialog showing. Only after that can a
        // dialog seen after the false call be laid to that call alone.
        person.requestEntUserInfo(dialogs, true, 9, info -> { });
        assertFalse(dialogs.isDialogShowing());
        person.requestEntUserInfo(dialogs, false, 9, info -> { });
        assertTrue(dialogs.isDialogShowing());
    }
}
