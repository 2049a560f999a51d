/*
 * Opens the message notice settings through the host's START_NEW_ACTIVITY entry with the target
 * class name. The test checks the listed rows and the explanatory text. It then turns the voice
 * switch off and opens a fresh page to show that the change was stored rather than held only in
 * the first page's views.
 */
package com.yy.mobile.ui.setting;

import android.content.Intent;
import android.view.View;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;
import com.yy.mobile.ui.setting.widget.SwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The message notice settings the host opens by class name. */
@RunWith(RobolectricTestRunner.class)
public class MsgNoticeActivityTest {

    @After
    public void tearDown() {
        LoginUtil.setUid(0);
    }

    /**
     * Each call starts a new activity instance from the host, so state seen on a second call must
     * come from storage.
     */
    private View open(PluginHost host) {
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", MsgNoticeActivity.class.getName()));
        return Robolectric.buildActivity(MsgNoticeActivity.class, host.nextStarted()).setup().get().getWindow().getDecorView();
    }

    @Test
    public void rowsShowAndTheVoiceSwitchIsKept() {
        PluginHost host = PluginHost.start();
        LoginUtil.setUid(7);
        View page = open(host);
        for (String row : new String[]{"好友通知", "群消息通知", "免打扰", "系统通知", "私信通知", "声音", "通知显示消息详情"}) {
            assertNotNull(row, ViewFinder.text(page, row));
        }
        assertNotNull(ViewFinder.text(page, "关闭后，收到新消息时不响铃、不显示消息内容"));
        View voice = ViewFinder.row(page, "声音");
        // Voice is on before any change.
        assertTrue(((SwitchButton) voice.findViewById(R.id.mobpush_switch)).isChecked());
        // Clicking the row, not the switch itself, toggles the setting.
        voice.performClick();

        // A freshly opened page must show voice off.
        View again = ViewFinder.row(open(host), "声音");
        assertFalse(((SwitchButton) again.findViewById(R.id.mobpush_switch)).isChecked());
    }
}
