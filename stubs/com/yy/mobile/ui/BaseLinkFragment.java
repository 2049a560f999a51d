// Stand-in for the host app's MVP base fragment (presenter and view types); BaseFragment extends it.
package com.yy.mobile.ui;

import android.support.v4.app.Fragment;

public class BaseLinkFragment<P, V> extends Fragment {
}
