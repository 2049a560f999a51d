/*
 * Each queryRedirectConfig call bumps a counter, logs, and then asks Publess for the config by
 * REDIRECT_CONFIG_CODE; nothing here receives the answer.
 */
package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.Publess;
import com.yy.mobile.util.log.Logger;

/**
 * Web view helpers of the plug-in: asks the config centre for the web redirect config (the
 * black list of pages the web view must not open).
 */
public class WebViewUtilManager {
    private static final String TAG = "WebViewUtilManager";
    /** The config centre code of the web redirect config. */
    public static final String REDIRECT_CONFIG_CODE = "WebRedirectBaseConfig";
    private static final WebViewUtilManager INSTANCE = new WebViewUtilManager();

    /**
     * Counts queryRedirectConfig calls on the shared instance; nothing shown resets it, and
     * getRedirectQueries is its only reader.
     */
    private int redirectQueries;

    public static WebViewUtilManager getInstance() {
        return INSTANCE;
    }

    public void queryRedirectConfig() {
        redirectQueries++;
        Logger.info(TAG, "queryRedirectConfig", new Object[0]);
        Publess.request(REDIRECT_CONFIG_CODE);
    }

    public int getRedirectQueries() {
        return redirectQueries;
    }
}
