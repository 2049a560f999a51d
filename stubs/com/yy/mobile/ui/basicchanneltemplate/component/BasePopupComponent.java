// Stand-in for the host's channel template: the base of popup components, a support DialogFragment.
package com.yy.mobile.ui.basicchanneltemplate.component;

import android.support.v4.app.DialogFragment;

public class BasePopupComponent extends DialogFragment implements PopupComponent {
}
