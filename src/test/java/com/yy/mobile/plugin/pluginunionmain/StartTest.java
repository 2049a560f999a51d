/*
 * Checks what PluginEntryPoint.initialize leaves registered and what the second start phase does.
 * The first test inspects ARouter's route table, interceptor order and services, plus the
 * CoreApiManager and CoreManager3 registrations. It also handles one RestRouter URI end to end.
 * The second test posts EntLiveGetCoreEvent to trigger phase two, then keeps posting a login until
 * the LocalServer rule records the push subscription's request. Finally it checks that the
 * A/B-test SDK took the same uid.
 */
package com.yy.mobile.plugin.pluginunionmain;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.service.DegradeService;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.abtest.ABTestSdk;
import com.yy.mobile.EventCenter;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.event.EntLiveGetCoreEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.router.NetworkCheckInterceptor;
import com.yy.mobile.router.interceptor.FragmentConvertActivityInterceptor;
import com.yy.mobile.router.interceptor.LaunchInterceptor;
import com.yy.mobile.router.interceptor.LoginCheckInterceptor;
import com.yy.mobile.router.interceptor.MainActivityInterceptor;
import com.yy.mobile.router.interceptor.MapHomeInterceptor;
import com.yy.mobile.router.service.GlobalDegradeService;
import com.yy.mobile.router.service.GsonSerializationService;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.ui.profile.ProfileNavigationImpl;
import com.yy.mobile.ui.profile.uicore.ProfileNavigation;
import com.yy.mobile.ui.report.ReportCoreImpl;
import com.yy.mobile.ui.utils.rest.RestRouter;
import com.yy.mobile.ui.ylink.bridge.NavigationUtilApiImpl;
import com.yy.mobile.ylink.bridge.CoreApiManager;
import com.yy.mobile.ylink.bridge.coreapi.NavigationUtilApi;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.report.ReportCore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What initialize registers and starts, and phase 2 on EntLiveGetCoreEvent. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The rule clears plugin.http.base and stops the server after every test, including the first
     * test, which never starts it.
     */
    @Rule
    public final LocalServer server = new LocalServer();

    @Test
    public void initializeRegistersTablesApisAndCores() throws Exception {
        PluginHost host = PluginHost.start();

        Postcard web = ARouter.getInstance().build("/Web/View");
        // completion must resolve /Web/View from the registered tables; only then does the
        // postcard carry the page class as its destination.
        assertTrue(LogisticsCenter.completion(web));
        assertEquals(JsSupportWebAcitivity.class, web.getDestination());

        List<Class<?>> order = new ArrayList<>();
        for (IInterceptor interceptor : LogisticsCenter.interceptors()) {
            order.add(interceptor.getClass());
        }
        // The lists are compared in order, so reordering the registrations fails here even when
        // the same six interceptors are present.
        assertEquals(Arrays.asList(LaunchInterceptor.class, MapHomeInterceptor.class, MainActivityInterceptor.class,
                LoginCheckInterceptor.class, NetworkCheckInterceptor.class, FragmentConvertActivityInterceptor.class), order);
        assertTrue(ARouter.getInstance().navigation(SerializationService.class) instanceof GsonSerializationService);
        assertTrue(ARouter.getInstance().navigation(DegradeService.class) instanceof GlobalDegradeService);

        assertTrue(CoreApiManager.getInstance().getApi(NavigationUtilApi.class) instanceof NavigationUtilApiImpl);
        assertTrue(CoreManager3.getCore(ReportCore.class) instanceof ReportCoreImpl);
        assertTrue(CoreManager3.getCore(ProfileNavigation.class) instanceof ProfileNavigationImpl);

        // The toast text rides in the URI's first path segment. Idling the looper lets the handler
        // show the toast before the shadow is read.
        RestRouter.getInstance().handleUri(host.hostActivity, "yymobile://toast/hello/0/x", true);
        ShadowLooper.idleMainLooper();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void phaseTwoSubscribesLoginPushAndAbTestFollowsLogin() throws Exception {
        // Every path answers "ok"; only the recorded request matters in this test.
        server.start("ok");
        PluginHost.start();

        RxBus.getDefault().post(new EntLiveGetCoreEvent());
        // phase 2 runs on an IO thread: log in until its push subscription answers
        String request = null;
        // Up to 50 polls of 200 ms, about ten seconds. The login is re-posted each round, since
        // phase two may subscribe only after an earlier post has gone by.
        for (int i = 0; i < 50 && request == null; i++) {
            EventCenter.getDefault().post(new LoginSucceedEvent(7));
            request = server.requests.poll(200, TimeUnit.MILLISECONDS);
        }
        // poll returns null on timeout, so if phase two never subscribes, the test fails here with
        // a null request.
        assertEquals("GET /login?uid=7", request);
        // The same login must also have set the A/B-test SDK's uid.
        assertEquals(7, ABTestSdk.getInstance().getUid());
    }
}
