// Stand-in for the host's sniper MVP library: the generated XPresenterBinder makes view X's presenter and lets it go.
package com.yy.android.sniper.api.mvp;

public interface PresenterBinder<P, V> {
    P bindPresenter(V view);

    void unbindPresenter();
}
