/*
 * Holds one section's data for the settings page. Rows keep the order they were added in, and the
 * title and subtitle may stay null.
 */
package com.yy.mobile.ui.setting.widget;

import com.yy.mobile.ui.setting.model.SettingItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Data of one group on a settings page: an optional title above the rows, the row models in
 * display order and an optional subtitle below them. SettingItemGroup shows it.
 */
public class SettingGroup {
    private String title;
    private String subtitle;
    private final List<SettingItemModel> items = new ArrayList<>();

    public void addItem(SettingItemModel item) {
        // Null models are dropped, so the list never holds null.
        if (item != null) {
            items.add(item);
        }
    }

    public List<SettingItemModel> getItems() {
        // The live list is returned, not a copy, so changes by the caller show up in the group.
        return items;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
}
