/*
 * Binds WebRedirectData to the config centre. getBssCode gives WebRedirectData.TAG as the code the
 * config is looked up by, and dataParser returns a new WebRedirectBaseConfig$Parser on each call
 * to turn the raw config into that data.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.BaseConfig;
import com.example.configcenter.DataParser;

/** Config centre adapter for WebRedirectData (@BssConfig "WebRedirectBaseConfig"). */
public class WebRedirectConfig extends BaseConfig<WebRedirectData> {
    @Override
    public String getBssCode() {
        return WebRedirectData.TAG;
    }

    @Override
    public DataParser<WebRedirectData> dataParser() {
        return new WebRedirectBaseConfig$Parser();
    }
}
