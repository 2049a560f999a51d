// Stand-in for the host's fragment told when it first becomes visible to the user: on its first resume
// while its parent is visible and it is not hidden.
package com.yy.mobile.util;

import com.yy.mobile.ui.BaseFragment;

public class OnVisibleChangeFragment extends BaseFragment {
    private boolean parentVisible;
    private boolean firstVisibleDone;

    public void setParentFragmentVisible(boolean visible) {
        parentVisible = visible;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (parentVisible && !isHidden() && !firstVisibleDone) {
            firstVisibleDone = true;
            onFragmentFirstVisible();
        }
    }

    public void onFragmentFirstVisible() {
    }
}
