/*
 * Opens InputTextActivity as the host does, by asking mainEntry to start it by class name, then
 * adds the extras a caller would and builds the activity from that intent. Nickname mode is chosen
 * by KEY_SET_ONLY_SIGN set to NICKNAME. The test checks the starting text and title, that blank
 * input is refused with a toast while the screen stays open, and that a name finishes the screen
 * with RESULT_CODE and the text under RESULT_INPUT_TEXT.
 */
package com.yy.mobile.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The text input screen in nickname mode: an empty name is refused, a name is returned. */
@RunWith(RobolectricTestRunner.class)
public class InputTextActivityTest {

    @Test
    public void nicknameIsCheckedAndReturned() {
        PluginHost host = PluginHost.start();
        // mainEntry only records the start; nextStarted takes that intent, and Robolectric builds
        // the activity from it after the extras are added.
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", InputTextActivity.class.getName()));
        // The caller (e.g. the profile's edit rows) adds the mode and the current text.
        Intent opened = host.nextStarted()
                .putExtra(InputTextActivity.KEY_SET_TITLE, "修改昵称")
                .putExtra(InputTextActivity.KEY_SET_ONLY_SIGN, "NICKNAME")
                .putExtra(InputTextActivity.KEY_SET_TEXT, "old");
        InputTextActivity page = Robolectric.buildActivity(InputTextActivity.class, opened).setup().get();
        EditText edit = page.findViewById(R.id.edt_input_text);
        assertEquals("old", edit.getText().toString());
        assertTrue(ViewFinder.text(page.getWindow().getDecorView(), "修改昵称") != null);

        // Two spaces must be refused like an empty field, so whitespace-only input does not count
        // as a name.
        edit.setText("  ");
        ViewFinder.text(page.getWindow().getDecorView(), "保存").performClick();
        // The refusal shows as a toast, and the screen stays open with no result set.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(page.isFinishing());

        edit.setText("new name");
        // The save button is found by its label text, not by id.
        ViewFinder.text(page.getWindow().getDecorView(), "保存").performClick();
        assertTrue(page.isFinishing());
        assertEquals(InputTextActivity.RESULT_CODE, shadowOf((Activity) page).getResultCode());
        assertEquals("new name", shadowOf((Activity) page).getResultIntent().getStringExtra(InputTextActivity.RESULT_INPUT_TEXT));
    }
}
