// Stand-in for the host's channel template: a component shown as a dialog fragment.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.FragmentManager;

public interface PopupComponent {
    void show(FragmentManager manager, String tag);

    boolean isAdded();

    void setArguments(android.os.Bundle args);
}
