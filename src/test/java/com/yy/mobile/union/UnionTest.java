/*
 * Switches CoreProxy's flavour and platform and checks that the spdt factories pick matching
 * implementations. Dark flavour on the Xiaomi platform gives the _mi background colour and
 * XiaomiShareAction, while light flavour on the plain Platform gives the _lt colour and
 * DefaultShareAction. It then checks that the union setting action opens EnvSettingActivity from
 * the host activity. CoreProxy is global, so the @After puts back light flavour and the plain
 * Platform for the tests that follow.
 */
package com.yy.mobile.union;

import com.unionyy.mobile.spdt.CoreProxy;
import com.unionyy.mobile.spdt.annotation.DarkFlavor;
import com.unionyy.mobile.spdt.annotation.LightFlavor;
import com.unionyy.mobile.spdt.annotation.Platform;
import com.unionyy.mobile.spdt.annotation.XiaomiPlatform;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yy.mobile.plugin.pluginunionmain.R;
import com.yy.mobile.ui.setting.EnvSettingActivity;
import com.yy.mobile.ui.utils.share.DefaultShareAction;
import com.yy.mobile.ui.utils.share.SpdtShareActionFactory;
import com.yy.mobile.ui.utils.share.XiaomiShareAction;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Union resources by flavour, the share action by platform, the union setting action's route. */
@RunWith(RobolectricTestRunner.class)
public class UnionTest {

    @After
    public void reset() {
        CoreProxy.set(new LightFlavor(), new Platform());
    }

    @Test
    public void resourcesAndActionsFollowFlavourAndPlatform() {
        PluginHost host = PluginHost.start();

        // A new factory is built right after each switch, so what it creates reflects only the
        // flavour and platform set just before it.
        CoreProxy.set(new DarkFlavor(), new XiaomiPlatform());
        assertEquals(R.color.main_bg_color_mi, new UnionResource$$SpdtFactory().create().getBackgroundColorRes());
        assertTrue(new SpdtShareActionFactory().create() instanceof XiaomiShareAction);

        CoreProxy.set(new LightFlavor(), new Platform());
        assertEquals(R.color.main_bg_color_lt, new UnionResource$$SpdtFactory().create().getBackgroundColorRes());
        assertTrue(new SpdtShareActionFactory().create() instanceof DefaultShareAction);

        // The action is handed the host's activity, and the started intent is read back from that
        // same host.
        UnionSettingActionImpl.INSTANCE.gotoSettingActivity(host.hostActivity);
        assertEquals(EnvSettingActivity.class.getName(), host.nextStarted().getComponent().getClassName());
    }
}
