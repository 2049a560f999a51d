/*
 * A contract letting a home tab page reload its content on demand.
 */
package com.yy.mobile.ui.home;

/**
 * A page of the home tabs that can be refreshed (a tab tapped again).
 */
public interface IRefreshablePage {
    void refreshData();
}
