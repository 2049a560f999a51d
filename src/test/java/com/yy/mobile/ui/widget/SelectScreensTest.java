/*
 * Opens the two pickers through the host's START_NEW_ACTIVITY entry with the target class name,
 * builds each from the intent the host recorded, taps a choice and reads the result the activity
 * set. The gender screen answers on a tap with SELECT_FEMALE. The place screen first lists
 * provinces, replaces the list with that province's cities on a tap, and finishes with the
 * province name and the city's int code.
 */
package com.yy.mobile.ui.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.plugin.pluginunionmain.ViewFinder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The gender and province/city pickers the host opens by class name return the choice. */
@RunWith(RobolectricTestRunner.class)
public class SelectScreensTest {

    @Test
    public void genderAndPlaceAreReturned() {
        PluginHost host = PluginHost.start();
        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", SelectGenderActivity.class.getName()));
        SelectGenderActivity gender = Robolectric.buildActivity(SelectGenderActivity.class, host.nextStarted()).setup().get();
        assertEquals(View.VISIBLE, gender.findViewById(R.id.iv_arrow1).getVisibility());
        gender.findViewById(R.id.female).performClick();
        // A tap on the female option sets the result at once, with no confirm step.
        assertEquals(SelectGenderActivity.RESULT_CODE, shadowOf((Activity) gender).getResultCode());
        assertEquals(SelectGenderActivity.SELECT_FEMALE,
                shadowOf((Activity) gender).getResultIntent().getIntExtra(SelectGenderActivity.RESULT_SELECT_GENDER, -1));

        host.mainEntry(new Intent("START_NEW_ACTIVITY").putExtra("target_activity", SelectProvinceCityActivity.class.getName()));
        SelectProvinceCityActivity place = Robolectric.buildActivity(SelectProvinceCityActivity.class, host.nextStarted()).setup().get();
        View root = place.getWindow().getDecorView();
        ListView list = place.findViewById(R.id.lv_province);
        // A ListView creates its rows only during layout, so the list is laid out at 480 by 2000
        // pixels before a row is looked up by text.
        list.layout(0, 0, 480, 2000);
        ViewFinder.row(root, "广东").performClick();
        ShadowLooper.idleMainLooper();
        // After the province tap the list holds the cities; the looper is idled and the list laid
        // out again so the new rows exist.
        list.layout(0, 0, 480, 2000);
        assertNotNull(ViewFinder.text(root, "深圳"));
        ViewFinder.row(root, "深圳").performClick();
        assertTrue(place.isFinishing());
        Intent result = shadowOf((Activity) place).getResultIntent();
        assertEquals("广东", result.getStringExtra(SelectProvinceCityActivity.KEY_SELECTED_PROVINCE_STR));
        // The province comes back as its name and the city as an int code, 4403 for the tapped
        // city.
        assertEquals(4403, result.getIntExtra(SelectProvinceCityActivity.KEY_SELECTED_CITY_INT, 0));
    }
}
