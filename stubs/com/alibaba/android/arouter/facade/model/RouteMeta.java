// Stand-in for the ARouter fork the host app ships: one route table entry.
package com.alibaba.android.arouter.facade.model;

import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class RouteMeta {
    private RouteType type;
    private Class<?> destination;
    private String path;
    private String group;
    private Map<String, Integer> paramsType;
    private int priority = -1;
    private int extra;
    private String name;

    public RouteMeta() {
    }

    /** The last argument is the route's doc name. */
    public static RouteMeta build(RouteType type, Class<?> destination, String path, String group,
                                  Map<String, Integer> paramsType, int priority, int extra, String name) {
        RouteMeta meta = new RouteMeta();
        meta.type = type;
        meta.destination = destination;
        meta.path = path;
        meta.group = group;
        meta.paramsType = paramsType;
        meta.priority = priority;
        meta.extra = extra;
        meta.name = name;
        return meta;
    }

    /** Copies the target of a table entry, leaving this one's path and group as they are. */
    public void setTarget(RouteMeta meta) {
        type = meta.type;
        destination = meta.destination;
        paramsType = meta.paramsType;
        priority = meta.priority;
        extra = meta.extra;
        name = meta.name;
    }

    public RouteType getType() {
        return type;
    }

    public Class<?> getDestination() {
        return destination;
    }

    public String getPath() {
        return path;
    }

    protected void setPath(String path) {
        this.path = path;
    }

    public String getGroup() {
        return group;
    }

    protected void setGroup(String group) {
        this.group = group;
    }

    public Map<String, Integer> getParamsType() {
        return paramsType;
    }

    public int getExtra() {
        return extra;
    }

    public String getName() {
        return name;
    }
}
