// Stand-in for the host app's spdt state: the light flavour on no partner platform unless the host
// example or a test sets another.
package com.unionyy.mobile.spdt;

import com.unionyy.mobile.spdt.annotation.Flavor;
import com.unionyy.mobile.spdt.annotation.LightFlavor;
import com.unionyy.mobile.spdt.annotation.Platform;

public class CoreProxy {
    private static Flavor flavor = new LightFlavor();
    private static Platform platform = new Platform();

    public static Flavor current() {
        return flavor;
    }

    public static Platform currentPlatform() {
        return platform;
    }

    public static void set(Flavor currentFlavor, Platform currentPlatform) {
        flavor = currentFlavor;
        platform = currentPlatform;
    }

    /** Fills the target's @SpdtInject fields with what their type's $$SpdtFactory creates for the current flavour. */
    public static void inject(Object target) {
        for (Class<?> type = target.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            for (java.lang.reflect.Field field : type.getDeclaredFields()) {
                if (!field.isAnnotationPresent(com.unionyy.mobile.spdt.annotation.SpdtInject.class)) {
                    continue;
                }
                try {
                    Class<?> factory = Class.forName(field.getType().getName() + "$$SpdtFactory");
                    Object value = ((SpdtFactory<?>) factory.getDeclaredConstructor().newInstance()).create();
                    field.setAccessible(true);
                    field.set(target, value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("no spdt factory for " + field.getType().getName(), e);
                }
            }
        }
    }

    /** What the type's factory (X$$SpdtFactory or XFactory) creates for the current flavour, or null. */
    public static <T> T getCore(Class<T> type) {
        for (String name : new String[]{type.getName() + "$$SpdtFactory", type.getName() + "Factory"}) {
            try {
                Object factory = Class.forName(name).getDeclaredConstructor().newInstance();
                return type.cast(((SpdtFactory<?>) factory).create());
            } catch (ReflectiveOperationException e) {
                // try the next name
            }
        }
        return null;
    }

    static {
        com.yymobile.core.CoreManager3.registerCore(com.yy.mobile.baseapi.common.RevenueInfo.class,
                new com.yy.mobile.baseapi.common.RevenueInfo());
    }

    /** The host service registered for the type (CoreManager3's registry), or null. */
    public static <T> T getService(Class<T> type) {
        return com.yymobile.core.CoreManager3.getCore(type);
    }
}
