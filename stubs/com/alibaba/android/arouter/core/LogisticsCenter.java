// Stand-in for the ARouter fork the host app ships: loads the plug-ins' tables into the Warehouse and finds a postcard's target in them.
package com.alibaba.android.arouter.core;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.facade.template.IPluginInitalizer;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogisticsCenter {
    public static final String RAW_URI = "NTeRQWvye18AkPd6G";

    private static Context context;

    public static synchronized void addPlugin(Context appContext, IPluginInitalizer initalizer) {
        context = appContext;
        initalizer.initRootIndex().loadInto(Warehouse.groupsIndex);
        initalizer.initProviderIndex().loadInto(Warehouse.providersIndex);
        initalizer.initInterceptorsIndex().loadInto(Warehouse.interceptorsIndex);
        // the index keeps the priority order; interceptors already made are kept
        List<IInterceptor> ordered = new ArrayList<>();
        for (Class<? extends IInterceptor> type : Warehouse.interceptorsIndex.values()) {
            IInterceptor interceptor = null;
            for (IInterceptor made : Warehouse.interceptors) {
                if (made.getClass() == type) {
                    interceptor = made;
                }
            }
            if (interceptor == null) {
                interceptor = newInstance(type);
                interceptor.init(context);
            }
            ordered.add(interceptor);
        }
        Warehouse.interceptors.clear();
        Warehouse.interceptors.addAll(ordered);
    }

    public static List<IInterceptor> interceptors() {
        return Warehouse.interceptors;
    }

    /** Fills the postcard from the route tables; false when no table has its path. */
    public static synchronized boolean completion(Postcard postcard) {
        RouteMeta meta = Warehouse.routes.get(postcard.getPath());
        // Where ARouter's completion throws NoRouteFoundException for a path that no table holds,
        // this stub returns false and leaves the lost route to its caller.
        if (meta == null) {
            List<Class<? extends IRouteGroup>> groups = Warehouse.groupsIndex.remove(postcard.getGroup());
            if (groups == null) {
                return false;
            }
            for (Class<? extends IRouteGroup> group : groups) {
                newInstance(group).loadInto(Warehouse.routes);
            }
            meta = Warehouse.routes.get(postcard.getPath());
            if (meta == null) {
                return false;
            }
        }
        postcard.setTarget(meta);
        Uri uri = postcard.getUri();
        if (uri != null) {
            Map<String, Integer> params = meta.getParamsType();
            if (params != null) {
                for (Map.Entry<String, Integer> param : params.entrySet()) {
                    putTyped(postcard.getExtras(), param.getKey(), param.getValue(), uri.getQueryParameter(param.getKey()));
                }
            }
            postcard.getExtras().putString(RAW_URI, uri.toString());
        }
        return true;
    }

    /** The provider registered for an interface name; null when none is. */
    public static synchronized IProvider providerByName(String name) {
        RouteMeta meta = Warehouse.providersIndex.get(name);
        return meta == null ? null : provider(meta);
    }

    public static synchronized IProvider provider(RouteMeta meta) {
        IProvider provider = Warehouse.providers.get(meta.getDestination());
        if (provider == null) {
            provider = (IProvider) newInstance(meta.getDestination());
            provider.init(context);
            Warehouse.providers.put(meta.getDestination(), provider);
        }
        return provider;
    }

    // type numbers of the generated tables: 0 boolean, 3 int, 4 long, 8 string
    private static void putTyped(Bundle extras, String key, int type, String value) {
        // This stub puts byte, short, char, float and double values as plain strings, where
        // ARouter converts them to their types. A number that fails to parse is stored here as its
        // text, where ARouter logs a warning and leaves the key unset.
        if (value == null) {
            return;
        }
        try {
            switch (type) {
                case 0:
                    extras.putBoolean(key, Boolean.parseBoolean(value));
                    break;
                case 3:
                    extras.putInt(key, Integer.parseInt(value));
                    break;
                case 4:
                    extras.putLong(key, Long.parseLong(value));
                    break;
                default:
                    extras.putString(key, value);
            }
        } catch (NumberFormatException e) {
            extras.putString(key, value);
        }
    }

    public static <T> T newInstance(Class<T> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("ARouter cannot create " + type.getName(), e);
        }
    }
}
