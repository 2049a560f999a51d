// Stand-in for the host's province/city data: one city (id and name).
package com.yy.mobile.util.provincecity;

public class City {
    private final String id;
    private final String name;

    public City(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
