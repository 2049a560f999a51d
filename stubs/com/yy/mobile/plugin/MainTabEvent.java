// Stand-in for the host's main-tab event: asks the host's main screen for a tab (id), optionally switching to it.
package com.yy.mobile.plugin;

public class MainTabEvent {
    private final String tabId;
    private final boolean select;

    public MainTabEvent(String tabId, boolean select) {
        this.tabId = tabId;
        this.select = select;
    }

    public String getTabId() {
        return tabId;
    }

    @Override
    public String toString() {
        return "MainTabEvent{" + tabId + ", " + select + "}";
    }
}
