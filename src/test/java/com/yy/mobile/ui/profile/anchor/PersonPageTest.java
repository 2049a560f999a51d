/*
 * Checks that the /User/View route opens the person page and that its header reflects what the
 * user and profile cores hold for uid 9001. The nickname comes from the user core's UserInfo, and
 * the live status comes from the profile core's EntUserInfo with isLiving set. Both values are
 * awaited because the header is filled after the activity is set up.
 */
package com.yy.mobile.ui.profile.anchor;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.profile.EntProfileCore;
import com.yymobile.core.profile.EntUserInfo;
import com.yymobile.core.user.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** /User/View opens the person page with the header the profile cores answer. */
@RunWith(RobolectricTestRunner.class)
public class PersonPageTest {

    @Test
    public void userViewShowsTheAnchorsHeader() throws Exception {
        PluginHost host = PluginHost.start();
        UserInfo user = new UserInfo();
        user.userId = 9001;
        user.nickName = "小明";
        // The header's nickname is taken from this stored UserInfo for uid 9001.
        com.yymobile.core.CoreManager2.getUserCore().putUserInfo(user);
        EntUserInfo profile = new EntUserInfo();
        profile.uid = 9001;
        profile.isLiving = 1;
        // isLiving 1 is the case that should show the "living" status text.
        CoreManager3.getCore(EntProfileCore.class).putProfile(profile);

        ARouter.getInstance().build("/User/View").withLong("extra_anchor_uid", 9001L).navigation(host.hostActivity);
        Intent opened = host.nextStarted();
        // The route must resolve to NewPersonPageActivity, not some other page.
        assertEquals(NewPersonPageActivity.class.getName(), opened.getComponent().getClassName());

        final NewPersonPageActivity page = Robolectric.buildActivity(NewPersonPageActivity.class, opened).setup().get();
        final View root = page.getWindow().getDecorView();
        // Waits on the condition, since the nickname is not in place as soon as setup() returns.
        assertTrue(PluginHost.await(() -> "小明".contentEquals(((TextView) root.findViewById(R.id.mNickNameV)).getText())));
        // Compared against the str_living resource so the check follows the app's own wording.
        assertTrue(PluginHost.await(() -> page.getString(R.string.str_living)
                .contentEquals(((TextView) root.findViewById(R.id.mLiveStatus)).getText())));
    }
}
