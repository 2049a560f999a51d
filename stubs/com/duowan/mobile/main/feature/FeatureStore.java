// Stand-in for the host's feature-switch library: where feature values are kept.
package com.duowan.mobile.main.feature;

public interface FeatureStore {
    int getInt2(String key, int defaultValue);

    String getString2(String key, String defaultValue);

    boolean getBoolean2(String key, boolean defaultValue);

    void putInt2(String key, int value);

    void putString2(String key, String value);

    void putBoolean2(String key, boolean value);

    boolean isEnabled();
}
