package com.yy.mobile.ui.webviewutil;

import com.example.configcenter.DataParser;
import com.example.configcenter.Publess;

import java.util.Map;

/**
 * Config-center parser that builds a WebRedirectData from the key/value map. It passes the
 * Web_Redirect_Config JSON string to the data object's parse method.
 */
public class WebRedirectBaseConfig$Parser implements DataParser<WebRedirectData> {
    @Override
    public WebRedirectData parse(Map<String, String> mv) {
        Publess.gson();
        WebRedirectData data = new WebRedirectData();
        String Web_Redirect_Config = "Web_Redirect_Config";
        String jsonValue = mv.get(Web_Redirect_Config);
        // A missing key yields an empty WebRedirectData rather than null.
        if (jsonValue != null) {
            data.parse(jsonValue);
        }
        return data;
    }
}
