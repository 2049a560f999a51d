// Stand-in for the host app's environment settings: which web debugging mode is on.
package com.yymobile.core;

public class Env {
    public enum WebSetting {
        Normal, Debug
    }

    private static final Env INSTANCE = new Env();
    private WebSetting webSetting = WebSetting.Normal;

    public static Env instance() {
        return INSTANCE;
    }

    public WebSetting getWebSetting() {
        return webSetting;
    }

    public void setWebSetting(WebSetting setting) {
        webSetting = setting;
    }
}
