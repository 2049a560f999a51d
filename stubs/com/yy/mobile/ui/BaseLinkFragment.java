// Stand-in for the host app's MVP base fragment (presenter and view types); BaseFragment extends it.
package com.yy.mobile.ui;

import android.support.v4.app.Fragment;

public class BaseLinkFragment<P, V> extends Fragment {

    public boolean checkActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    public boolean checkNetToast() {
        boolean available = getContext() != null && com.yy.mobile.util.NetworkUtils2.isNetworkAvailable(getContext());
        if (!available && getContext() != null) {
            android.widget.Toast.makeText(getContext(), "网络不给力", android.widget.Toast.LENGTH_SHORT).show();
        }
        return available;
    }
}
