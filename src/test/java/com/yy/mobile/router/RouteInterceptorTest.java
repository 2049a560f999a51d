/*
 * Robolectric tests for how ARouter navigation is filtered once the plug-in has started. A test
 * route group registers routes whose extra field carries the check bits. Each test navigates and
 * reads the next started intent to see whether navigation went through, and reads the latest toast
 * to see why it was stopped. The tests change shared state (the LoginUtil uid, the network shadow,
 * YYStore processors), so each one sets what it depends on first.
 */
package com.yy.mobile.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.model.Processor;
import com.yy.mobile.plugin.homeapi.GetMainActivityAction;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.common.RouteFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** This plug-in's interceptors decide on a route's extra bits (1 login, 8 network), in priority order;
 * FRAGMENT routes reopen in an activity; lost routes go to the degrade service. */
@RunWith(RobolectricTestRunner.class)
public class RouteInterceptorTest {

    /**
     * One class serves both the Check and YY5LiveIndex groups, because loadInto puts all four
     * routes whatever group it is asked for.
     */
    public static class TestGroup implements IRouteGroup {
        @Override
        public void loadInto(Map<String, RouteMeta> atlas) {
            // The values 1, 8, 9 and 0 in this position are the extra bits: 1 is login only, 8 is
            // network only, 9 is 1 | 8, and 0 is neither.
            atlas.put("/Check/Login", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/check/login", "check", null, -1, 1, ""));
            atlas.put("/Check/Net", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/check/net", "check", null, -1, 8, ""));
            atlas.put("/Check/Both", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/check/both", "check", null, -1, 9, ""));
            // Extra 0 means no login or network check applies, so the push test depends only on
            // the store's answer.
            atlas.put("/YY5LiveIndex/Home", RouteMeta.build(RouteType.ACTIVITY, Activity.class, "/yy5liveindex/home", "YY5LiveIndex", null, -1, 0, ""));
        }

        @Override
        public List getKeys() {
            // getKeys lists the same four paths that loadInto adds.
            return Arrays.asList("/Check/Login", "/Check/Net", "/Check/Both", "/YY5LiveIndex/Home");
        }
    }

    /** The plug-in starts as the host starts it; another plug-in then adds routes with the check bits. */
    @Before
    public void start() {
        // The plug-in is started first, as the host would start it, so its interceptors exist
        // before any route is navigated.
        PluginHost.start();
        // groups maps a group name to the route-group classes that fill it; both names point to
        // TestGroup.
        ARouter.addPluginRoutes(groups -> {
            groups.put("Check", Collections.singletonList(TestGroup.class));
            groups.put("YY5LiveIndex", Collections.singletonList(TestGroup.class));
        });
    }

    private Intent open(String path) {
        // A fresh set-up Activity is used for each call, so the returned intent comes only from
        // this navigation; null means an interceptor stopped it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ARouter.getInstance().build(path).navigation(activity);
        return shadowOf(activity).getNextStartedActivity();
    }

    private void setNetwork(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // false clears the active network so connectivity checks see none; true sets back whatever
        // info is active now.
        shadowOf(cm).setActiveNetworkInfo(connected ? cm.getActiveNetworkInfo() : null);
    }

    @Test
    public void loginBitNeedsLogin() {
        // Uid 0 counts as logged out and 42 as logged in, as the two outcomes here show.
        LoginUtil.setUid(0);
        assertNull(open("/Check/Login"));
        // This is the toast the login check shows when it blocks a route.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());

        LoginUtil.setUid(42);
        assertNotNull(open("/Check/Login"));
    }

    @Test
    public void networkBitNeedsNetwork() {
        LoginUtil.setUid(0);
        setNetwork(false);
        assertNull(open("/Check/Net"));
        // The expected message is read from the plug-in's string resource through the application,
        // so it follows the test's locale.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.str_network_not_capable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginIsCheckedBeforeNetwork() {
        LoginUtil.setUid(0);
        setNetwork(false);
        // Route 9 fails both checks. Exactly one toast, the login one, shows that the login check
        // ran first and ended the chain before the network check.
        assertNull(open("/Check/Both"));
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /**
     * Builds a store processor that answers every GetMainActivityAction with the given activity,
     * so a test controls which activity the store reports as main.
     */
    private static Processor<GetMainActivityAction, FragmentActivity> answering(FragmentActivity activity) {
        return new Processor<GetMainActivityAction, FragmentActivity>() {
            @Override
            public Class<GetMainActivityAction> getActionClass() {
                return GetMainActivityAction.class;
            }

            @Override
            public FragmentActivity onAction(GetMainActivityAction action) {
                return activity;
            }
        };
    }

    /** A push to the live home continues with no store answer, stops when the store's main activity is not the last one. */
    @Test
    public void pushToLiveHomeFollowsTheStoresFirstAnswer() {
        GlobalActivityManager.init(RuntimeEnvironment.getApplication());
        FragmentActivity last = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Processor<GetMainActivityAction, FragmentActivity> same = answering(last);
        // This activity is built but not set up, and it is a different object from last.
        Processor<GetMainActivityAction, FragmentActivity> other = answering(Robolectric.buildActivity(AppCompatActivity.class).get());
        // The push is navigated from last, the activity set up just after
        // GlobalActivityManager.init.
        Runnable push = () -> ARouter.getInstance().build(Uri.parse("yymobile://YY5LiveIndex/Home"))
                .withString("routerType", "push").navigation(last);
        try {
            push.run();
            // With no processor registered the store has no answer and the push goes through.
            assertNotNull("no answer", shadowOf(last).getNextStartedActivity());

            YYStore.INSTANCE.registerProcessor(other);
            push.run();
            assertNull("another main activity", shadowOf(last).getNextStartedActivity());

            YYStore.INSTANCE.unregisterProcessor(other);
            // same is registered before other, and the push goes through, so the first registered
            // processor decides.
            YYStore.INSTANCE.registerProcessor(same);
            YYStore.INSTANCE.registerProcessor(other);
            push.run();
            assertNotNull("the first answer decides", shadowOf(last).getNextStartedActivity());
        } finally {
            YYStore.INSTANCE.unregisterProcessor(same);
            YYStore.INSTANCE.unregisterProcessor(other);
        }
    }

    @Test
    public void fragmentRouteReopensInAnActivityAndLostRoutesDegrade() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GlobalActivityManager.init(RuntimeEnvironment.getApplication());
        Robolectric.buildActivity(Activity.class).setup();
        // Starts are read from the application's shadow, which records starts made through any
        // context, not only through activity.
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());

        ARouter.getInstance().build("/test/live").navigation(activity);
        Intent page = app.getNextStartedActivity();
        assertEquals(RouteFragmentActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("page_info").contains("yymobile://test/live"));

        // An https address with no matching route ends in the web page activity.
        ARouter.getInstance().build(Uri.parse("https://example.org/lost")).navigation(activity);
        Intent web = app.getNextStartedActivity();
        assertEquals(JsSupportWebAcitivity.class.getName(), web.getComponent().getClassName());
    }
}
