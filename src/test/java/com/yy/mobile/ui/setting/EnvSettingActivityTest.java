/*
 * Exercises the developer lab page. The first test picks the test environment, sets a frame rate
 * and ticks the channel option. It shows that the option is stored at once while the environment
 * and frame rate reach Env only on pause. It then opens the debug info dialog and copies its text.
 * The second test writes two SDK addresses and checks that the config file keeps only the last
 * one. Global state the tests change (URI setting, preference, uid) is put back after each test.
 */
package com.yy.mobile.ui.setting;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.util.pref.GlobalPreferences;
import com.yymobile.core.Env;
import com.yymobile.core.EnvUriSetting;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The developer lab (/PersonalCenter/Setting). */
@RunWith(RobolectricTestRunner.class)
public class EnvSettingActivityTest {
    /**
     * Read when the test instance is built, before the test runs, so tearDown can put back the
     * setting the test changed.
     */
    private final EnvUriSetting uriBefore = EnvUriSetting.getUriSetting();

    @After
    public void tearDown() {
        EnvUriSetting.setUriSetting(uriBefore);
        // The channel check box writes this preference, so it is reset for later tests.
        GlobalPreferences.getInstance().putBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false);
        LoginUtil.setUid(0);
    }

    @Test
    public void choicesAppliedOnPausePrefStoredDebugInfoCopied() {
        PluginHost host = PluginHost.start();
        LoginUtil.setUid(7);
        ARouter.getInstance().build("/PersonalCenter/Setting").navigation(host.hostActivity);
        ActivityController<EnvSettingActivity> lab = Robolectric.buildActivity(EnvSettingActivity.class, host.nextStarted()).setup();
        EnvSettingActivity page = lab.get();

        // Picks the test environment; asserted as EnvUriSetting.Test after pause.
        page.findViewById(R.id.rb_uri_setting_test).performClick();
        ((EditText) page.findViewById(R.id.input_mobile_live_frame_rate)).setText("24");
        // The check box writes the preference at once, unlike the other choices.
        page.findViewById(R.id.cb_env_setting_channel).performClick();
        assertTrue(GlobalPreferences.getInstance().getBoolean("PRE_SETTING_JUMP_TO_CHANNELVIEW", false));
        // Pausing is what applies the chosen environment and frame rate to Env.
        lab.pause();
        assertEquals(EnvUriSetting.Test, Env.instance().getUriSetting());
        assertEquals(24, Env.instance().getLiveFrameRate());
        // Resumed so the page is active again before opening the dialog.
        lab.resume();

        page.findViewById(R.id.debug_yy_user_info).performClick();
        ShadowLooper.idleMainLooper();
        // The debug info dialog is a DialogFragment added under the tag "debug_info".
        DialogFragment info = (DialogFragment) page.getSupportFragmentManager().findFragmentByTag("debug_info");
        String shown = ((TextView) info.getDialog().findViewById(R.id.message_content)).getText().toString();
        // The info text starts with the logged-in uid set above; the shown text doubles as the
        // failure message.
        assertTrue(shown, shown.startsWith("UID:7\n"));
        info.getDialog().findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) host.app.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the exact shown text on the clipboard and shows the "已拷贝" toast.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已拷贝", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSecondSdkAddressReplacesTheFirst() throws Exception {
        // External storage is marked mounted so the page can write yysdk/config.txt.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        PluginHost host = PluginHost.start();
        ARouter.getInstance().build("/PersonalCenter/Setting").navigation(host.hostActivity);
        EnvSettingActivity page = Robolectric.buildActivity(EnvSettingActivity.class, host.nextStarted()).setup().get();
        EditText address = page.findViewById(R.id.et_yysdk_setting_type);

        address.setText("signal:192.0.2.1:80");
        page.findViewById(R.id.btn_yysdk_setting_type_ensure).performClick();
        address.setText("signal:192.0.2.2:81");
        // After the second ensure the file holds only the second address, replaced rather than
        // appended.
        page.findViewById(R.id.btn_yysdk_setting_type_ensure).performClick();
        File config = new File(Environment.getExternalStorageDirectory(), "yysdk/config.txt");
        assertEquals("signal:192.0.2.2:81", new String(Files.readAllBytes(config.toPath())));
    }
}
