package com.yy.mobile.ui.setting.item;

import com.duowan.mobile.main.feature.Feature;
import com.duowan.mobile.main.feature.FeatureInfo;
import com.duowan.mobile.main.feature.FeatureRegistry;
import com.yy.mobile.ui.setting.model.SettingModelBase;

import org.jetbrains.annotations.NotNull;

/**
 * Builds a toggle row for one feature class. It copies the registered FeatureInfo's check value,
 * title and item id into the row, and keeps the feature and its info in fields.
 */
public class FeatureSettingItem extends SettingModelBase<Feature> {

    Class<? extends Feature> featureClass;
    Feature feature;
    FeatureInfo info;

    public FeatureSettingItem(Class<? extends Feature> featureClass) {
        this.featureClass = featureClass;
    }

    @Override
    protected void initToggleItem(@NotNull BooleanSettingItem item) {
        // The result of getInfo is used without a null check, so the feature class must already be
        // registered when the row is initialised.
        info = FeatureRegistry.getInfo(featureClass);
        feature = info.getFeature();
        item.getCheck().setValue(info.getCheckValue());
        item.getTitle().setValue(info.getTitle());
        item.setItemId(info.getItemId());
    }


}
