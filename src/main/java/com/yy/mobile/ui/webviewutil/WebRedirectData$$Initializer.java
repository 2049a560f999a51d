/*
 * Registers WebRedirectConfig as the config handler for WebRedirectData in the config-center map,
 * replacing any earlier entry for that class.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.PluginInitialization;

import java.util.Map;

public class WebRedirectData$$Initializer implements PluginInitialization {
    @Override
    public void loadInto(Map<Class<?>, BaseConfig<?>> target) {
        target.put(WebRedirectData.class, new WebRedirectConfig());
    }
}
