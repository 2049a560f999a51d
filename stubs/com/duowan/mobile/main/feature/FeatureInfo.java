// Stand-in for the host's feature-switch library: what the registry knows of one feature (its switch row).
package com.duowan.mobile.main.feature;

public class FeatureInfo {
    private final Feature feature;
    private final Boolean checkValue;
    private final CharSequence title;
    private final String itemId;

    public FeatureInfo(Feature feature, Boolean checkValue, CharSequence title, String itemId) {
        this.feature = feature;
        this.checkValue = checkValue;
        this.title = title;
        this.itemId = itemId;
    }

    public Feature getFeature() {
        return feature;
    }

    public Boolean getCheckValue() {
        return checkValue;
    }

    public CharSequence getTitle() {
        return title;
    }

    public String getItemId() {
        return itemId;
    }
}
