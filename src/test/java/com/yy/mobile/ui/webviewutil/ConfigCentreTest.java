/*
 * Checks that config values served for three keys reach the plug-in's config beans. PublessNetwork
 * is primed with the key-to-values map each request will get, the bean classes are registered with
 * Publess.config, and only then are the values requested. The redirect config is fetched through
 * WebViewUtilManager.queryRedirectConfig, not through Publess.request, and is read back from
 * WebRedirectBlackList.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.Publess;
import com.yy.mobile.config.BarrageSwicth;
import com.yy.mobile.config.NotchConfig;
import com.yy.mobile.plugin.pluginunionmain.PluginHost;
import com.yymobile.core.config.model.PublessNetwork;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The config centre hands the server's values to the plug-in's config beans through their initializers. */
@RunWith(RobolectricTestRunner.class)
public class ConfigCentreTest {
    @Test
    public void serverValuesReachTheBeans() {
        PluginHost.start();
        // The served strings become typed fields: "1" is read back as the int 1 from getOpen, and
        // "true" as the boolean from getData.
        PublessNetwork.serve("HomeBarrageSwicth", Collections.singletonMap("hp_barrage_switch", "1"));
        PublessNetwork.serve("NotchConf", Collections.singletonMap("hasNotch", "true"));
        PublessNetwork.serve("WebRedirectBaseConfig", Collections.singletonMap("Web_Redirect_Config",
                "{\"WebBlackListConfig\":[\"https://blocked.example\"]}"));
        Publess.config(BarrageSwicth.class);
        Publess.config(NotchConfig.class);
        Publess.config(WebRedirectData.class);

        Publess.request("HomeBarrageSwicth");
        Publess.request("NotchConf");
        WebViewUtilManager.getInstance().queryRedirectConfig();

        assertEquals(1, Publess.of(BarrageSwicth.class).getData().getOpen());
        assertTrue(Publess.of(NotchConfig.class).getData().getData());
        assertTrue(WebRedirectBlackList.getInstance().isBlocked("https://blocked.example/page"));
        assertFalse(WebRedirectBlackList.getInstance().isBlocked("https://example.org/"));
    }
}
