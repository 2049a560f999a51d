// Stand-in for the host's MVP base presenter: holds its view while attached.
package com.yy.mobile.mvp;

public class BasePresenter<V> {
    private V view;

    public void onAttach(V view) {
        this.view = view;
    }

    public void onDetach() {
        view = null;
    }

    public V getView() {
        return view;
    }
}
