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
}
