// Stand-in for the ARouter fork the host app ships: the loaded tables. The host's ARouterHook replaces the interceptor index and list.
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

class Warehouse {
    static Map<String, List<Class<? extends IRouteGroup>>> groupsIndex = new HashMap<>();
    static Map<String, RouteMeta> routes = new HashMap<>();

    static Map<String, RouteMeta> providersIndex = new HashMap<>();
    static Map<Class<?>, IProvider> providers = new HashMap<>();

    static Map<Integer, Class<? extends IInterceptor>> interceptorsIndex = new TreeMap<>();
    static List<IInterceptor> interceptors = new ArrayList<>();
}
