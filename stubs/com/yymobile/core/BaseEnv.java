// Stand-in for the host's base environment settings: the server kinds of the signal (svc) and
// turntable services.
package com.yymobile.core;

public class BaseEnv {
    public enum SvcSetting {
        Dev, Product, Test
    }

    public enum TurnTableSetting {
        Dev, Product, Test
    }

    private static final BaseEnv INSTANCE = new BaseEnv();
    private SvcSetting svcSetting = SvcSetting.Product;

    public static BaseEnv getInstance() {
        return INSTANCE;
    }

    public SvcSetting getSvcSetting() {
        return svcSetting;
    }

    public void setSvcSetting(SvcSetting setting) {
        svcSetting = setting;
    }
}
