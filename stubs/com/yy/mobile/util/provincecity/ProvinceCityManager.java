// Stand-in for the host's province/city table (the host reads it from its assets): a small
// built-in table with the host's numeric ids.
package com.yy.mobile.util.provincecity;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ProvinceCityManager {
    private static ProvinceCityManager instance;
    private final List<Province> provinces = new ArrayList<>();

    private ProvinceCityManager() {
        add("11", "北京", "1101", "北京");
        add("31", "上海", "3101", "上海");
        add("44", "广东", "4401", "广州", "4403", "深圳", "4404", "珠海");
        add("33", "浙江", "3301", "杭州", "3302", "宁波");
    }

    private void add(String id, String name, String... cities) {
        Province province = new Province(id, name);
        for (int i = 0; i + 1 < cities.length; i += 2) {
            province.getCityList().add(new City(cities[i], cities[i + 1]));
        }
        provinces.add(province);
    }

    public static synchronized ProvinceCityManager getInstance(Context context) {
        if (instance == null) {
            instance = new ProvinceCityManager();
        }
        return instance;
    }

    public List<Province> getProvinceList() {
        return provinces;
    }
}
