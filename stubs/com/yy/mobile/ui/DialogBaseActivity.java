// Stand-in for the host app's MVP activity: on create it finds the view's generated <Activity>PresenterBinder, takes the
// presenter from it and attaches itself; on destroy it detaches and unbinds.
package com.yy.mobile.ui;

import android.os.Bundle;

import com.yy.android.sniper.api.mvp.PresenterBinder;
import com.yy.mobile.mvp.BasePresenter;

public class DialogBaseActivity<P extends BasePresenter<V>, V> extends BaseActivity {
    private PresenterBinder<P, V> binder;
    private P presenter;

    public P getPresenter() {
        return presenter;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        try {
            binder = (PresenterBinder<P, V>) Class.forName(getClass().getName() + "PresenterBinder").getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no presenter binder for " + getClass().getName(), e);
        }
        presenter = binder.bindPresenter((V) this);
        presenter.onAttach((V) this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDetach();
        }
        if (binder != null) {
            binder.unbindPresenter();
        }
    }
}
