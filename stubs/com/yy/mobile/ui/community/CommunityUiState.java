// Stand-in for the host's community UI state: whether the home screen is visible.
package com.yy.mobile.ui.community;

public class CommunityUiState {
    private static volatile boolean homeVisible = true;

    public static void setHomeVisible(boolean visible) {
        homeVisible = visible;
    }
}
