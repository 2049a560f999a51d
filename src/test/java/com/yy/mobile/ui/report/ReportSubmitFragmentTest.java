/*
 * Hosts the report submit fragment in a plain FragmentActivity for reported uid 42 and records
 * what its listener receives. Blacklist answers are posted on the EventCenter: one for another
 * uid, then one for uid 42. The test then fills in the text, ticks the check box and presses
 * submit, expecting exactly one onSubmit call.
 */
package com.yy.mobile.ui.report;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.yy.mobile.EventCenter;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.report.listener.ReportPagerListener;
import com.yymobile.core.im.event.BlackListEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The report page: the blacklist option follows the server's answer, submit hands over the report. */
@RunWith(RobolectricTestRunner.class)
public class ReportSubmitFragmentTest {

    @Test
    public void submitHandsOverTextAndShielding() {
        PluginHost.start();
        // The host's report screen shows the plug-in's submit page for the reported user.
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // 42 is the reported user; blacklist answers are matched against this uid.
        ReportSubmitFragment page = ReportSubmitFragment.newInstance(42L);
        final List<String> submitted = new ArrayList<>();
        // Each submit is recorded as "type/isShielding/content", so the final check compares a
        // single formatted string.
        page.setReportViewPageChangedListener(new ReportPagerListener() {
            @Override
            public void onSubmit(int type, boolean isShielding, String content) {
                submitted.add(type + "/" + isShielding + "/" + content);
            }

            @Override
            public void onClose() {
            }
        });
        // commitNow attaches the fragment synchronously, so getView() below returns its view.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Runs posted main-thread work so the fragment finishes setting up before events arrive.
        ShadowLooper.idleMainLooper();
        View root = page.getView();

        // Another user's answer is ignored; this user's "not blacklisted" keeps the option shown.
        EventCenter.getInstance().post(new BlackListEvent(200, 7L, true));
        // If the 7L answer were applied, its "true" could change the option's state; only the 42L
        // "false" may count.
        EventCenter.getInstance().post(new BlackListEvent(200, 42L, false));
        assertEquals(View.VISIBLE, root.findViewById(R.id.report_submit_radio_layout).getVisibility());

        ((EditText) root.findViewById(R.id.report_submit_edit)).setText("spam");
        ((CheckBox) root.findViewById(R.id.report_submit_check)).setChecked(true);
        root.findViewById(R.id.report_submit_btn).performClick();
        // Exactly one submit with type 2, shielding true from the ticked box, and the typed text
        // "spam".
        assertEquals("[2/true/spam]", submitted.toString());
    }
}
