/*
 * Robolectric tests send yymobile URIs to RestRouter.handleUri from a plain FragmentActivity and
 * check what each one causes. Each test starts the PluginHost and points GlobalActivityManager at
 * its application before routing. Results are read through effect, which joins the next started
 * intent, the calling activity's fragments and the ShadowLog messages into one string. The second
 * test posts ProfileEvents through EventCenter and moves the main looper's clock forward to check
 * how the user page waits for a matching profile.
 */
package com.yy.mobile.ui.utils.rest;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.OtherPluginPage;
import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.main.events.ProfileEvent;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.common.RouteFragmentActivity;
import com.yymobile.core.profile.EntUserInfo;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** yymobile://<api>/<path> URIs reach the ApiList entries registered at start and do their work. */
@RunWith(RobolectricTestRunner.class)
public class RestRouterTest {

    @Test
    public void urisReachTheirEntries() throws Exception {
        PluginHost host = PluginHost.start();
        GlobalActivityManager.init(host.app); // the start runs once per JVM: track this test's application
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // the game aggregation page, another plug-in's, opens once in the plug-in's fragment screen
        assertTrue(RestRouter.getInstance().handleUri(activity, "yymobile://AggregationPage/Game", true));
        // The intent the router started is used to build the RouteFragmentActivity, so the
        // fragment it puts in routeContainer can be checked.
        RouteFragmentActivity game = Robolectric.buildActivity(RouteFragmentActivity.class, host.nextStarted()).setup().get();
        assertTrue(game.getSupportFragmentManager().findFragmentById(R.id.routeContainer) instanceof OtherPluginPage);
        // A null here shows the game URI started only one activity.
        assertNull(host.nextStarted());
        // Uri.encode escapes ':' and '/', so the address fits in one path segment; later rows
        // expect the plain address back.
        String web = Uri.encode("https://example.org/feature");
        // Each row holds a URI and then the substrings that must all appear in its effect. A row
        // with only a URI, such as the Hjb and Discovery rows, only requires handleUri to return
        // true.
        String[][] table = {
                {"yymobile://Common/FeedBack", "JsSupportWebAcitivity", "support.example/app/im.html"},
                {"yymobile://Common/MainTab/2", "MAIN_TAB_INDEX=2"},
                {"yymobile://Common/bannerRedPacket?packetId=5", "showRedPacket 5"},
                {"yymobile://Common/RechargeCenter", "openRechargeActivity"},
                {"yymobile://Common/RechargeCenter/1", "openRechargeActivity"},
                {"yymobile://Hjb/BlueDiamondOrderDetail/1/2"},
                {"yymobile://Discovery/Tab"},
                {"yymobile://LiveCenter/Url/" + Uri.encode("https://example.org/live"), "JsSupportWebAcitivity", "https://example.org/live"},
                {"yymobile://UserInfo/Live/UserInfoCard/5/1/0", "showInfoCard 5"},
                {"yymobile://UserInfo/UserInfoPage/6/1", "NewPersonPageActivity", "extra_anchor_uid=6"},
                {"yymobile://UserInfo/UserInfoPage/7", "requestEntDetail 7"},
                {"yymobile://PopWeb/ShowPopWeb?width=300&height=200&gravity=17&url=" + web, "fragment WHWebPopupComponent"},
                {"yymobile://VoiceRoom/Home", "startAction START_ACTION_VOICE_HOMEPAGE"},
                {"yymobile://Web/Features/1/Url/" + web, "JsSupportWebAcitivity", "https://example.org/feature"},
                {"yymobile://Web/AsynWebView/Features/1/Url/" + Uri.encode("https://example.org/a?isRefresh=1"), "JsSupportWebAcitivity", "isRefresh=1"},
        };
        for (String[] row : table) {
            // Clearing the log stops an earlier row's messages from satisfying this row's checks.
            ShadowLog.clear();
            assertTrue(row[0], RestRouter.getInstance().handleUri(activity, row[0], true));
            // Runs work posted to the main thread, so routes that act through the looper have
            // taken effect before it is read.
            ShadowLooper.idleMainLooper();
            String effect = effect(host, activity);
            for (int i = 1; i < row.length; i++) {
                // On failure, the message shows the URI together with the whole effect text.
                assertTrue(row[0] + " -> " + effect, effect.contains(row[i]));
            }
        }
    }

    @Test
    public void userPageWaitsFiveSecondsForItsOwnProfile() throws Exception {
        PluginHost host = PluginHost.start();
        GlobalActivityManager.init(host.app); // the start runs once per JVM: track this test's application
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertTrue(RestRouter.getInstance().handleUri(activity, "yymobile://UserInfo/UserInfoPage/8", true));
        // Uid 9 arrives before 8, so the check proves the wait skips profiles whose uid differs
        // from the requested one.
        postProfile(9); // another user's profile arrives first
        postProfile(8);
        ShadowLooper.idleMainLooper();
        String effect = effect(host, activity);
        assertTrue(effect, effect.contains("extra_anchor_uid=8"));
        // a second request leaves the first's 5-second wait running: a late profile opens nothing
        assertTrue(RestRouter.getInstance().handleUri(activity, "yymobile://UserInfo/UserInfoPage/10", true));
        // Request 11 starts a second wait while the wait for 10 keeps running.
        assertTrue(RestRouter.getInstance().handleUri(activity, "yymobile://UserInfo/UserInfoPage/11", true));
        // Moving the clock five seconds ends both waits, so profile 10, posted afterwards, must
        // start nothing.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        postProfile(10);
        ShadowLooper.idleMainLooper();
        assertNull(host.nextStarted());
    }

    /** The profile service's answer for uid, as it posts it. */
    private static void postProfile(long uid) {
        // Only uid is set, because that is the field the wait compares against the requested uid.
        EntUserInfo profile = new EntUserInfo();
        profile.uid = uid;
        EventCenter.getDefault().post(new ProfileEvent(profile));
    }

    /** What the user would see: the started activity with its extras, fragments shown, and what the host services were asked. */
    private static String effect(PluginHost host, FragmentActivity activity) {
        StringBuilder seen = new StringBuilder();
        Intent started = host.nextStarted();
        if (started != null) {
            seen.append(started.getComponent()).append(' ').append(started.getAction()).append(' ');
            if (started.getExtras() != null) {
                // Calling keySet unparcels the Bundle, so its toString lists extras such as
                // extra_anchor_uid=6.
                started.getExtras().keySet();
                seen.append(started.getExtras()).append(' ');
            }
        }
        // Fragments the route added to the calling activity, such as WHWebPopupComponent for the
        // PopWeb row.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            seen.append("fragment ").append(fragment.getClass().getSimpleName()).append(' ');
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            seen.append(item.msg).append('\n');
        }
        // Everything is joined into one string, so a row's substring matches whichever source
        // produced it.
        return seen.toString();
    }
}
