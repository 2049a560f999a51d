// Stand-in for the host app's JS binder registry: a plug-in registers its entry object; the
// binders of module M are then found by name as <entry package>.M$$Binder.
package com.yy.mobile.js;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class JsBinders {
    public static final JsBinders INSTANCE = new JsBinders();
    private static final String NOT_FOUND_METHOD = "error:not match the method";
    private static final Map<String, ClassLoader> PLUGINS = new ConcurrentHashMap<>();

    public String getNOT_FOUND_METHOD() {
        return NOT_FOUND_METHOD;
    }

    public static void initPlugin(Object pluginEntry) {
        Class<?> type = pluginEntry.getClass();
        PLUGINS.put(type.getName().substring(0, type.getName().lastIndexOf('.')), type.getClassLoader());
    }

    /** New, injected binders of the module, one per registered plug-in that has one. */
    static List<JsBinder> createBinders(String moduleName) {
        List<JsBinder> binders = new ArrayList<>();
        for (Map.Entry<String, ClassLoader> plugin : PLUGINS.entrySet()) {
            try {
                Class<?> type = Class.forName(plugin.getKey() + "." + moduleName + "$$Binder", true, plugin.getValue());
                JsBinder binder = (JsBinder) type.getDeclaredConstructor().newInstance();
                binder.inject();
                binders.add(binder);
            } catch (ClassNotFoundException ignored) {
            } catch (Exception e) {
                android.util.Log.w("JsBinders", "cannot create binder of " + moduleName, e);
            }
        }
        return binders;
    }
}
