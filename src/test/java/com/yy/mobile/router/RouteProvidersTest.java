/*
 * Robolectric tests that navigate to provider routes from the PluginHost's activity and check the
 * intent or log each produces. The redirect tests give the LocalServer rule a fixed body, then
 * poll with PluginHost.await because the answer arrives asynchronously. The server records each
 * request line, so a test can check what was asked. The other providers are opened one after
 * another in a single test: each is read with host.nextStarted and, where needed, built into a
 * real activity so its fragment and views can be checked.
 */
package com.yy.mobile.router;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import com.alibaba.android.arouter.facade.service.PathReplaceService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.launcher.OtherPluginPage;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.manager.CustomPluginManager;
import com.yy.mobile.plugin.pluginunionmain.LocalServer;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.router.service.UriPathReplaceService;
import com.yy.mobile.ui.LiveTestFragment;
import com.yy.mobile.ui.common.PhotoDisplayActivity;
import com.yy.mobile.ui.common.RouteFragmentActivity;
import com.yy.mobile.ui.profile.takephoto.PictureTakerActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The route providers (redirect, red packet hall, live test, plug-in bridge, login) and the targets they open. */
@RunWith(RobolectricTestRunner.class)
public class RouteProvidersTest {
    /**
     * A JUnit rule, so the server is set up and torn down around each test; start gives it the
     * body to serve.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void redirectRoutesToTheCmdTheServerAnswers() throws Exception {
        server.start("{\"code\":0,\"data\":{\"cmd\":\"yymobile://Media/TakePhoto\"}}");
        PluginHost host = PluginHost.start();
        // The PathReplaceService lookup must resolve to UriPathReplaceService once the plug-in has
        // started.
        assertTrue(ARouter.getInstance().navigation(PathReplaceService.class) instanceof UriPathReplaceService);

        ARouter.getInstance().build(Uri.parse("yymobile://Entrance/Redirect?key=abc")).navigation(host.hostActivity);
        Intent[] started = new Intent[1];
        // nextStarted takes the intent it returns off the queue, so started[0] keeps the first
        // non-null one; the lambda is polled until it holds.
        assertTrue(PluginHost.await(() -> started[0] != null || (started[0] = host.nextStarted()) != null));
        String request = server.requests.poll();
        // The key query parameter is passed on to the server's /redirect path; request doubles as
        // the assertion message, so a mismatch shows the actual line.
        assertTrue(request, request.startsWith("GET /redirect?key=abc"));
        assertEquals(PictureTakerActivity.class.getName(), started[0].getComponent().getClassName());

        // Setting up the taker with the redirect intent shows that it goes on to start an
        // image-capture request.
        PictureTakerActivity taker = Robolectric.buildActivity(PictureTakerActivity.class, started[0]).setup().get();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(taker).getNextStartedActivity().getAction());
    }

    @Test
    public void redirectWithAnEmptyAnswerStartsNothing() throws Exception {
        // With an empty body the provider's failure is awaited as an ERROR log under
        // RedirectProvider.TAG.
        server.start("");
        PluginHost host = PluginHost.start();
        // Old logs are cleared so that only this navigation's error can satisfy the await.
        ShadowLog.clear();

        ARouter.getInstance().build(Uri.parse("yymobile://Entrance/Redirect?key=abc")).navigation(host.hostActivity);
        // the answer comes on the main looper; an exception in it is thrown out of the idling
        assertTrue(PluginHost.await(() -> ShadowLog.getLogsForTag(RedirectProvider.TAG).stream().anyMatch(l -> l.type == Log.ERROR)));
        assertNull(host.nextStarted());
    }

    @Test
    public void providersOpenTheirPages() {
        PluginHost host = PluginHost.start();

        ARouter.getInstance().build("/More/RedPacketHome").navigation(host.hostActivity);
        Intent hall = host.nextStarted();
        assertEquals(RouteFragmentActivity.class.getName(), hall.getComponent().getClassName());
        assertTrue(hall.getStringExtra("page_info").contains("yymobile://Discovery/RedPacketHome"));
        RouteFragmentActivity hallPage = Robolectric.buildActivity(RouteFragmentActivity.class, hall).setup().get();
        assertNotNull(ViewFinder.text(hallPage.getWindow().getDecorView(), "大厅"));
        // routeContainer holds the fragment the route resolved to; for the hall it is an
        // OtherPluginPage.
        assertTrue(hallPage.getSupportFragmentManager().findFragmentById(R.id.routeContainer) instanceof OtherPluginPage);

        ARouter.getInstance().build("/test/live/service").navigation(host.hostActivity);
        RouteFragmentActivity live = Robolectric.buildActivity(RouteFragmentActivity.class, host.nextStarted()).setup().get();
        assertTrue(live.getSupportFragmentManager().findFragmentById(R.id.routeContainer) instanceof LiveTestFragment);

        // The bridge address names pluginId=live, so that plug-in is marked active before
        // navigating.
        CustomPluginManager.INSTANCE.markActive("live");
        ARouter.getInstance().build(Uri.parse("yymobile://PluginBridge/Entry?pluginId=live&pluginAction=/common/PhotoDisplayActivity"))
                .navigation(host.hostActivity);
        // The main looper is idled before the intent is read, so work the bridge posted there has
        // run.
        ShadowLooper.idleMainLooper();
        assertEquals(PhotoDisplayActivity.class.getName(), host.nextStarted().getComponent().getClassName());

        // With uid 0 the login route leads to a LoginUtil log starting with showLoginDialog; the
        // log is cleared first so it is the first entry.
        LoginUtil.setUid(0);
        ShadowLog.clear();
        ARouter.getInstance().build("/Login/Main").navigation(host.hostActivity);
        assertTrue(ShadowLog.getLogsForTag("LoginUtil").get(0).msg.startsWith("showLoginDialog"));
    }
}
