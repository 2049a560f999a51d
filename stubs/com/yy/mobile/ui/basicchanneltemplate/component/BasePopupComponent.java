// Stand-in for the host's channel template: the base of popup components, a support DialogFragment.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class BasePopupComponent extends DialogFragment implements PopupComponent {
    // Shows the component under its class name; the subclass keeps the bundle it is given.
    public void show(FragmentManager manager, Bundle bundle) {
        show(manager, getClass().getSimpleName());
    }

    // Hides the component (the dialog is dismissed).
    public void hide() {
        if (getFragmentManager() != null) {
            dismissAllowingStateLoss();
        }
    }

    // The host's components bind their bus events while they exist: after onCreate, until onDestroy.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onEventBind();
    }

    @Override
    public void onDestroy() {
        onEventUnBind();
        super.onDestroy();
    }

    public void onEventBind() {
    }

    public void onEventUnBind() {
    }
}
