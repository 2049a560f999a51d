package com.yy.mobile.plugin.pluginunionmain;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.unionyy.mobile.meipai.api.YY2MPInfoAction;
import com.yy.mobile.EventCenter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.main.events.CloseWebPageEvent;
import com.yy.mobile.plugin.main.events.LoginSucceedEvent;
import com.yy.mobile.plugin.main.events.SetLayoutEvent;
import com.yy.mobile.ui.activity.GlobalActivityManager;
import com.yy.mobile.ui.common.JsSupportWebAcitivity;
import com.yy.mobile.replugin.ActionProvider;
import com.yy.mobile.util.javascript.JavaScriptInterface;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.report.ReportProtocol;
import com.yymobile.core.statistic.StatisticCore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J1-J8: a loaded page calls the "ui" and "device" modules on the object its WebView exposes. */
@RunWith(RobolectricTestRunner.class)
public class UiModuleJobsTest {
    private PluginHost host;
    private JsSupportWebAcitivity page;
    private WebView webView;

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

    private String lastJs() {
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void j1AlertDialogShowsAndReportsTheClickedButton() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "showAlertDialog", "{\"title\":\"T\",\"message\":\"Sure?\",\"buttons\":[\"No\",\"Yes\"]}", "onAlert");
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Sure?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(lastJs(), lastJs().contains("onAlert(\"{\\\"index\\\":1,"));
    }

    @Test
    public void j1ParentsModeDialogAndPickerShowOnThePage() {
        GlobalActivityManager.init(RuntimeEnvironment.getApplication());
        JavaScriptInterface js = openPage();
        js.invoke("ui", "showParentsModeDialog", "{\"content\":\"No gifts\"}", null);
        AlertDialog parents = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("家长模式/No gifts", shadowOf(parents).getTitle() + "/" + shadowOf(parents).getMessage());
        js.invoke("ui", "showPicker", "{\"items\":[\"A\",\"B\"]}", "onPick");
        ShadowLooper.idleMainLooper();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1);
        assertTrue(lastJs(), lastJs().contains("onPick(\"{\\\"index\\\":1,\\\"item\\\":\\\"B\\\""));
        js.invoke("ui", "showPicker", "{\"items\":[\"A\",\"B\"]}", "onPick");
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().cancel();
        assertTrue(lastJs(), lastJs().contains("onPick(\"{\\\"index\\\":-1,"));
    }

    @Test
    public void j1ReportViewSendsTheReportThenShowsFeedbackAndCloses() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "showReportView", "{\"uid\":42}", null);
        ShadowLooper.idleMainLooper();
        Dialog report = ShadowDialog.getLatestDialog();
        View root = report.getWindow().getDecorView();
        ((EditText) root.findViewById(R.id.report_submit_edit)).setText("spam");
        root.findViewById(R.id.report_submit_btn).performClick();
        ReportProtocol.ReportRequest sent = (ReportProtocol.ReportRequest) CoreManager3.getProtocolService().lastSent;
        assertEquals("42/spam", sent.reportedUserId + "/" + sent.description);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        root.draw(new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888))); // the pager flips to the feedback page
        ViewPager pager = (ViewPager) ((ViewGroup) report.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("1/-90.0", pager.getCurrentItem() + "/" + pager.getChildAt(0).getRotationY());
        root.findViewById(R.id.report_close_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(report.isShowing());
    }

    @Test
    public void j2NavigationBarTitleShowsOnThePage() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "setNavigationBar", "{\"title\":{\"title\":\"Shop\"}}", null);
        ShadowLooper.idleMainLooper();
        assertTrue(ViewFinder.text(page.getWindow().getDecorView(), "Shop") != null);
    }

    @Test
    public void j3LayoutGoesToTheHostAndUserAgentGrows() {
        JavaScriptInterface js = openPage();
        List<SetLayoutEvent> layouts = new ArrayList<>();
        EventCenter.getDefault().observe(SetLayoutEvent.class, true).subscribe(layouts::add);
        js.invoke("ui", "setLayout", "{\"width\":300,\"height\":200}", null);
        assertEquals("{\"width\":300,\"height\":200}", layouts.get(0).getJson());
        js.invoke("ui", "setWebviewUA", "{\"ua\":\" PageUA/1\"}", "onUa");
        assertTrue(webView.getSettings().getUserAgentString().endsWith(" PageUA/1"));
        assertTrue(lastJs().contains("onUa(1)"));
    }

    @Test
    public void j4ScreenSizeAnswersTheDisplayInDp() {
        JavaScriptInterface js = openPage();
        String answer = js.invoke("ui", "getScreenSize", "{}", null);
        float density = page.getResources().getDisplayMetrics().density;
        int width = page.getResources().getDisplayMetrics().widthPixels;
        assertTrue(answer, answer.contains("\\\"w\\\":" + Math.round(width / density) + ","));
    }

    @Test
    public void j5CloseWebPageTellsTheHostAndPopViewControllerFinishes() {
        JavaScriptInterface js = openPage();
        List<CloseWebPageEvent> closes = new ArrayList<>();
        EventCenter.getDefault().observe(CloseWebPageEvent.class, true).subscribe(closes::add);
        js.invoke("ui", "closeWebPage", "{}", null);
        assertEquals(1, closes.size());
        js.invoke("ui", "popViewController", "{}", null);
        assertTrue(page.isFinishing());
    }

    @Test
    public void j6GotoBrowserOpensTheUrl() {
        JavaScriptInterface js = openPage();
        js.invoke("ui", "gotoBrowser", "{\"url\":\"https://example.org/out\"}", null);
        Intent started = host.nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://example.org/out", started.getDataString());
    }

    @Test
    public void j7LoginPageAsksForLoginAndReportsSignIn() {
        JavaScriptInterface js = openPage();
        int asked = LoginUtil.loginDialogRequests;
        js.invoke("ui", "showLoginPage", "{}", "onLogin");
        assertEquals(asked + 1, LoginUtil.loginDialogRequests);
        EventCenter.getDefault().post(new LoginSucceedEvent(7));
        assertTrue(lastJs(), lastJs().contains("onLogin") && lastJs().contains("\"result\":1"));
    }

    @Test
    public void j8TokensAndIdsAnswer() throws Exception {
        JavaScriptInterface js = openPage();
        LoginUtil.setUid(5);
        LoginUtil.setUnionToken("tok-5");
        js.invoke("ui", "mitoken", "{}", "onToken");
        assertTrue(PluginHost.await(() -> String.valueOf(shadowOf(webView).getLastEvaluatedJavascript()).contains("onToken('\"tok-5\"')")));
        String hdid = ((StatisticCore) CoreManager3.getCore(StatisticCore.class)).getHdid();
        assertEquals("\"" + hdid + "\"", js.invoke("ui", "hdid", "{}", null));
        YY2MPInfoAction.MPInfo info = new YY2MPInfoAction.MPInfo();
        info.clientId = "mp-1";
        ActionProvider.registerAction(YY2MPInfoAction.class, () -> info);
        assertEquals("\"mp-1\"", js.invoke("device", "mpClientId", "{}", "onMp"));
        assertTrue(lastJs().contains("onMp(\"mp-1\")"));
    }
}
