// Stand-in for the host's feature-switch library: keeps the registered store and the plug-ins whose
// features were loaded.
package com.duowan.mobile.main.feature;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class FeatureRegistry {
    private static FeatureStore store;
    private static DefaultFeatureFactory factory;
    private static final Set<String> PLUGINS = new CopyOnWriteArraySet<>();

    public static void register(FeatureStore featureStore, DefaultFeatureFactory featureFactory) {
        store = featureStore;
        factory = featureFactory;
    }

    public static void loadPlugin(String pluginName) {
        PLUGINS.add(pluginName);
    }

    public static FeatureStore getStore() {
        return store;
    }

    /** Info of a feature class: its instance, title (simple name) and the stored on/off value. */
    public static FeatureInfo getInfo(Class<? extends Feature> featureClass) {
        Feature feature = null;
        try {
            feature = featureClass.newInstance();
        } catch (Exception e) {
            // abstract or without a plain constructor: no instance
        }
        String key = featureClass.getName();
        boolean on = store != null && store.getBoolean2(key, false);
        return new FeatureInfo(feature, on, featureClass.getSimpleName(), key);
    }
}
