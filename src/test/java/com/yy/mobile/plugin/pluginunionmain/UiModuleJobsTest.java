/*
 * Runs page-script calls on the "ui" and "device" modules of the web page's AndroidJSInterfaceV2
 * object and checks what each one does in Robolectric. The checks cover dialogs found through
 * ShadowDialog, events posted on EventCenter, and WebView settings and layout. They also cover
 * started intents, notifications from a download served by the LocalServer rule, and callback
 * scripts evaluated in the WebView. openPage must run first in every test, since it creates the
 * host, page and WebView that the helpers read. After each test the login uid goes back to 0,
 * because several tests log in through static LoginUtil state.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.unionyy.mobile.meipai.api.LoggingYY2MPGoTo;
import com.unionyy.mobile.meipai.api.YY2MPGoToLiveRoom;
import com.unionyy.mobile.meipai.api.YY2MPGoToPersonalCenter;
import com.unionyy.mobile.meipai.api.YY2MPInfoAction;
import com.yy.mobile.EventCenter;
import com.yy.mobile.RxBus;
import com.yy.mobile.baseapi.event.EntLiveGetCoreEvent;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.CloseWebPageEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.SetLayoutEvent;
import com.yy.mobile.replugin.ActionProvider;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.report.ReportProtocol;
import com.yymobile.core.statistic.StatisticCore;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNotificationManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A loaded page calls the "ui" and "device" modules on the object its WebView exposes. */
@RunWith(RobolectricTestRunner.class)
public class UiModuleJobsTest {
    /**
     * Set by openPage and null until then, so tests that read host.app must open the page first.
     */
    private PluginHost host;
    private JsSupportWebAcitivity page;
    private WebView webView;

    @Rule
    public LocalServer server = new LocalServer();

    @After
    public void logout() {
        LoginUtil.setUid(0);
    }

    private JavaScriptInterface openPage() {
        host = PluginHost.start();
        page = host.openWebPage("https://example.org/page");
        webView = PluginHost.webView(page);
        return PluginHost.scriptObject(page, "AndroidJSInterfaceV2");
    }

    /**
     * The WebView shadow keeps only the last evaluated script, so each check must follow the call
     * whose answer it wants. Idling first lets main-thread callbacks run.
     */
    private String lastJs() {
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void alertDialogShowsAndReportsTheClickedButton() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "showAlertDialog", "{\"title\":\"T\",\"message\":\"Sure?\",\"buttons\":[\"No\",\"Yes\"]}", "onAlert");
        // Idled so the dialog posted to the main thread is showing before getLatestDialog reads
        // it.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
        // Buttons map by position: with ["No","Yes"], Yes becomes the positive button, and
        // clicking it must report index 1.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // lastJs is also passed as the failure message, so a failure shows the script that was
        // actually evaluated.
        assertTrue(lastJs(), lastJs().contains("onAlert(\"{\\\"index\\\":1,"));
    }

    @Test
    public void parentsModeDialogAndPickerShowOnThePage() {
        GlobalActivityManager.init(RuntimeEnvironment.getApplication());
        JavaScriptInterface js = openPage();
        js.invoke("ui", "showParentsModeDialog", "{\"content\":\"No gifts\"}", null);
        AlertDialog parents = (AlertDialog) ShadowDialog.getLatestDialog();
        // Title and message are joined into one string so a single comparison checks both.
        assertEquals("家长模式/No gifts", shadowOf(parents).getTitle() + "/" + shadowOf(parents).getMessage());
        js.invoke("ui", "showPicker", "{\"items\":[\"A\",\"B\"]}", "onPick");
        ShadowLooper.idleMainLooper();
        // Clicking item 1 must report index 1 and item B. The second picker below is cancelled
        // instead and must report index -1.
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(lastJs(), lastJs().contains("onPick(\"{\\\"index\\\":1,\\\"item\\\":\\\"B\\\""));
        js.invoke("ui", "showPicker", "{\"items\":[\"A\",\"B\"]}", "onPick");
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(lastJs(), lastJs().contains("onPick(\"{\\\"index\\\":-1,"));
    }

    @Test
    public void reportViewSendsTheReportThenShowsFeedbackAndCloses() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "showReportView", "{\"uid\":42}", null);
        ShadowLooper.idleMainLooper();
        Dialog report = ShadowDialog.getLatestDialog();
        // Views are looked up under the dialog's decor view because the report layout lives in the
        // dialog's window, not the page's.
        View root = report.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.report_submit_edit)).setText("spam");
        root.findViewById(R.id.report_submit_btn).performClick();
        // The protocol service keeps the last request it sent; both the uid 42 from the JSON and
        // the typed text must be in it.
        ReportProtocol.ReportRequest sent = (ReportProtocol.ReportRequest) CoreManager3.getProtocolService().lastSent;
        assertEquals("42/spam", sent.reportedUserId + "/" + sent.description);
        // Idled for one simulated second so delayed steps after sending, such as the page flip,
        // have run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))); // the pager flips to the feedback page
        ViewPager pager = (ViewPager) ((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0);
        // After the flip, the pager shows page 1, and the first page is turned -90 degrees about
        // the Y axis, so it sits edge-on.
        assertEquals("1/-90.0", pager.getCurrentItem() + "/" + pager.getChildAt(0).getRotationY());
        root.findViewById(R.id.report_close_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(report.isShowing());
    }

    @Test
    public void navigationBarTitleShowsOnThePage() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "setNavigationBar", "{\"title\":{\"title\":\"Shop\"}}", null);
        ShadowLooper.idleMainLooper();
        assertTrue(ViewFinder.text(page.getWindow().getDecorView(), "Shop") != null);

        // right buttons take their own width at the right of the bar, clear of the title
        js.invoke("ui", "setNavigationRightButton", "{\"rightItems\":[{\"title\":\"规则\",\"id\":1},{\"title\":\"帮助\",\"id\":2}]}", null);
        ShadowLooper.idleMainLooper();
        View screen = page.getWindow().getDecorView();
        int width = page.getResources().getDisplayMetrics().widthPixels;
        // Measured and laid out at the display width and a fixed 800 px height so getWidth and
        // getLocationOnScreen return settled values.
        screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, width, 800);
        int[] title = span(ViewFinder.text(screen, "Shop")), rule = span(ViewFinder.row(screen, "规则")), help = span(ViewFinder.row(screen, "帮助"));
        // Read left to right: the title ends before the first button, the first button ends before
        // the second, and the second ends at the right edge. The second button must also be
        // narrower than a quarter of the screen, e.g. under 270 px at 1080 px wide.
        assertTrue(title[1] <= rule[0] && rule[1] <= help[0] && help[1] == width && help[1] - help[0] < width / 4);
    }

    private static int[] span(View view) {
        // Gives a view's left and right x on screen; a view at x 900 that is 180 wide yields {900,
        // 1080}.
        int[] at = new int[2];
        view.getLocationOnScreen(at);
        return new int[]{at[0], at[0] + view.getWidth()};
    }

    @Test
    public void layoutGoesToTheHostAndUserAgentGrows() {
        JavaScriptInterface js = openPage();
        List<SetLayoutEvent> layouts = new ArrayList<>();
        // Subscribed before setLayout so the event is captured; the JSON must reach the host
        // unchanged.
        EventCenter.getDefault().observe(SetLayoutEvent.class, true).subscribe(layouts::add);
        js.invoke("ui", "setLayout", "{\"width\":300,\"height\":200}", null);
        assertEquals("{\"width\":300,\"height\":200}", layouts.get(0).getJson());
        // The leading space is part of the value: the user agent must end with it exactly, and
        // onUa receives 1.
        js.invoke("ui", "setWebviewUA", "{\"ua\":\" PageUA/1\"}", "onUa");
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" PageUA/1"));
        assertTrue(lastJs().contains("onUa(1)"));
    }

    @Test
    public void pageTakesRefreshHeightSettingsAndDownload() throws Exception {
        // Only the path /files/game.apk is answered, with the file bytes; every other path gets a
        // 404. The download URL below uses that path.
        server.start(uri -> uri.equals("/files/game.apk") ? "APK-BYTES".getBytes() : null);
        JavaScriptInterface js = openPage();
        js.invoke("ui", "setPullRefreshEnable", "{\"isRefresh\":false}", null);
        // With pull refresh disabled, autoRefresh must return false.
        assertFalse(((RefreshLayout) page.findViewById(R.id.mn_fragment_web_refresh)).autoRefresh());
        js.invoke("ui", "webHeightPx", "{\"height\":321}", null);
        assertEquals(321, webView.getLayoutParams().height);
        js.invoke("ui", "setWebViewSettings", "{\"textZoom\":150}", null);
        assertEquals(150, webView.getSettings().getTextZoom());

        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE));
        RxBus.getDefault().post(new EntLiveGetCoreEvent());
        // the lazy task sets up the download notification on an IO thread: ask until the download shows
        assertTrue(PluginHost.await(() -> {
            // The invoke is repeated inside the condition, because a call made before the download
            // setup is ready shows no notification.
            js.invoke("ui", "downLoadAndOpen", "{\"downLoadUrl\":\"https://cdn.example.org/files/game.apk\",\"fileName\":\"Game\"}", null);
            return notifications.getNotification(1000) != null;
        }));
        // fileName becomes the notification's title; the stored file is named separately.
        assertEquals("Game", notifications.getNotification(1000).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        File file = new File(host.app.getFilesDir(), "download/game.apk");
        // the served file arrives whole, stored under the URL's name, and its success clears the notification
        assertTrue(PluginHost.await(() -> notifications.getNotification(1000) == null && file.length() == "APK-BYTES".length()));
    }

    @Test
    public void screenSizeAnswersTheDisplayInDp() {
        JavaScriptInterface js = openPage();
        String answer = js.invoke("ui", "getScreenSize", "{}", null);
        float density = page.getResources().getDisplayMetrics().density;
        int width = page.getResources().getDisplayMetrics().widthPixels;
        // Width in dp is pixels over density, rounded: 1080 px at density 3.0 gives 360. The
        // answer is an escaped JSON string, hence the backslashes.
        assertTrue(answer, answer.contains("\\\"w\\\":" + Math.round(width / density) + ","));
    }

    @Test
    public void closeWebPageTellsTheHostAndPopViewControllerFinishes() {
        JavaScriptInterface js = openPage();
        List<CloseWebPageEvent> closes = new ArrayList<>();
        EventCenter.getDefault().observe(CloseWebPageEvent.class, true).subscribe(closes::add);
        // closeWebPage must post exactly one CloseWebPageEvent to the host, while
        // popViewController finishes the page itself.
        js.invoke("ui", "closeWebPage", "{}", null);
        assertEquals(1, closes.size());
        js.invoke("ui", "popViewController", "{}", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void gotoBrowserOpensTheUrl() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "gotoBrowser", "{\"url\":\"https://example.org/out\"}", null);
        // The browser intent lands in the application's started-activity queue, which nextStarted
        // reads.
        Intent started = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/out", started.getDataString());
    }

    @Test
    public void meiPaiRoutesGoToThePartnerApp() {
        JavaScriptInterface js = openPage();
        // An mtec route must reach the live-room core and an mtmv route the personal-center core;
        // each logging core keeps the last URL it received.
        js.invoke("ui", "openMeiPaiRouteUrl", "{\"route\":\"mtec://mtlive/lives?cid=1&sid=2\"}", null);
        assertEquals("mtec://mtlive/lives?cid=1&sid=2", ((LoggingYY2MPGoTo) CoreManager3.getCore(YY2MPGoToLiveRoom.class)).lastLiveRoomUrl);
        js.invoke("ui", "openMeiPaiRouteUrl", "{\"route\":\"mtmv://user?uid=9\"}", null);
        assertEquals("mtmv://user?uid=9", ((LoggingYY2MPGoTo) CoreManager3.getCore(YY2MPGoToPersonalCenter.class)).lastPersonalCenterUrl);
    }

    @Test
    public void loginPageAsksForLoginAndReportsSignIn() {
        JavaScriptInterface js = openPage();
        // The count is read before the call, so requests left over from earlier tests don't affect
        // the check.
        int asked = LoginUtil.loginDialogRequests;
        js.invoke("ui", "showLoginPage", "{}", "onLogin");
        assertEquals(asked + 1, LoginUtil.loginDialogRequests);
        // A login after showLoginPage must answer onLogin with result 1.
        EventCenter.getDefault().post(new LoginSucceedEvent(7));
        assertTrue(lastJs(), lastJs().contains("onLogin") && lastJs().contains("\"result\":1"));
    }

    @Test
    public void tokensAndIdsAnswer() throws Exception {
        JavaScriptInterface js = openPage();
        // Set after the page opens, so the answer must come from the values at call time.
        LoginUtil.setUid(5);
        LoginUtil.setUnionToken("tok-5");
        js.invoke("ui", "mitoken", "{}", "onToken");
        // mitoken answers asynchronously, so await polls. String.valueOf turns the null returned
        // before any script is evaluated into "null" instead of throwing.
        assertTrue(PluginHost.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("onToken('\"tok-5\"')")));
        String hdid = ((StatisticCore) CoreManager3.getCore(StatisticCore.class)).getHdid();
        // hdid returns the id quoted as a JSON string.
        assertEquals("\"" + hdid + "\"", js.invoke("ui", "hdid", "{}", null));
        YY2MPInfoAction.MPInfo info = new YY2MPInfoAction.MPInfo();
        info.clientId = "mp-1";
        // Registering the action supplies the client id the device module reads; both the return
        // value and the callback must carry it.
        ActionProvider.registerAction(YY2MPInfoAction.class, () -> info);
        assertEquals("\"mp-1\"", js.invoke("device", "mpClientId", "{}", "onMp"));
        assertTrue(lastJs().contains("onMp(\"mp-1\")"));
    }
}
