/*
 * Translates a six-digit province code into its short Chinese province name, using a static table
 * that is built on the first call with a non-empty code and kept for later calls; unknown codes
 * give an empty string.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.util.StringUtils2;

import java.util.HashMap;
import java.util.Map;

/**
 * 省份名称转换
 */
public class ProvinceNames {
    /**
     * Stays null until the first lookup fills it, then is shared by every later call.
     */
    static Map<String, String> provinceNames;
    public static String getProvinceName(String code) {
        // Codes that StringUtils2 reports as empty return at once, before the table is built.
        if (StringUtils2.isEmpty(code))
            return "";
        // Filled only once: later calls see a non-null map and go straight to the lookup.
        if (provinceNames == null) {
            provinceNames = new HashMap<>();
            // Keys are exact six-digit strings ending in 0000, so a city-level code such as 110100
            // finds nothing and yields an empty string.
            provinceNames.put("110000", "北京");
            provinceNames.put("120000", "天津");
            provinceNames.put("130000", "河北");
            provinceNames.put("140000", "山西");
            provinceNames.put("150000", "内蒙古");
            provinceNames.put("210000", "辽宁");
            provinceNames.put("220000", "吉林");
            provinceNames.put("230000", "黑龙江");
            provinceNames.put("310000", "上海");
            provinceNames.put("320000", "江苏");
            provinceNames.put("330000", "浙江");
            provinceNames.put("340000", "安徽");
            provinceNames.put("350000", "福建");
            provinceNames.put("360000", "江西");
            provinceNames.put("370000", "山东");
            provinceNames.put("410000", "河南");
            provinceNames.put("420000", "湖北");
            provinceNames.put("430000", "湖南");
            provinceNames.put("440000", "广东");
            provinceNames.put("450000", "广西");
            provinceNames.put("460000", "海南");
            provinceNames.put("500000", "重庆");
            provinceNames.put("510000", "四川");
            provinceNames.put("520000", "贵州");
            provinceNames.put("530000", "云南");
            provinceNames.put("540000", "西藏");
            provinceNames.put("610000", "陕西");
            provinceNames.put("620000", "甘肃");
            provinceNames.put("630000", "青海");
            provinceNames.put("640000", "宁夏");
            provinceNames.put("650000", "新疆");
            provinceNames.put("710000", "台湾");
            provinceNames.put("810000", "香港");
            provinceNames.put("820000", "澳门");
        }
        // The containsKey check turns a missing key into an empty string rather than null; for
        // example, 990000 returns "".
        if (provinceNames.containsKey(code))
            return provinceNames.get(code);
        return "";
    }
}
