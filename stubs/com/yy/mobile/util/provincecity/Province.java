// Stand-in for the host's province/city data: one province (id, name and its cities).
package com.yy.mobile.util.provincecity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private final String id;
    private final String name;
    private final List<City> cityList = new ArrayList<>();

    public Province(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<City> getCityList() {
        return cityList;
    }
}
