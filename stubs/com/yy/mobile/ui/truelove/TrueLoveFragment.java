// Stand-in for the host's true-love card (a popup dialog of the live plug-in): an empty dialog fragment.
package com.yy.mobile.ui.truelove;

import android.support.v4.app.DialogFragment;

import com.yy.mobile.ui.basicchanneltemplate.component.PopupComponent;

public class TrueLoveFragment extends DialogFragment implements PopupComponent {
}
