// Stand-in for the host's event telling that the developer environment choices changed (each
// choice as its name: Dev/Product/Test, Debug/Normal).
package com.yymobile.core;

public class EnvSettingInfo {
    public String uriSetting;
    public String svcSetting;
    public String turnTableSetting;
    public String webSetting;
}
