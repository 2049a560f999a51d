// Stand-in for the host app's base fragment: dialogs, login and network checks, toasts and the
// status text over the fragment's view.
package com.yy.mobile.ui;

import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.Toast;

import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ui.utils.dialog.DialogLinkManager;
import com.yy.mobile.util.NetworkUtils2;

public class BaseFragment extends BaseLinkFragment<Object, Object> {
    private DialogLinkManager dialogLinkManager;
    private final StatusLayer statusLayer = new StatusLayer();

    public DialogLinkManager getDialogLinkManager() {
        if (dialogLinkManager == null) {
            dialogLinkManager = new DialogLinkManager(getActivity());
        }
        return dialogLinkManager;
    }

    public boolean isLogined() {
        return LoginUtil.isLogined();
    }

    public boolean isNetworkAvailable() {
        return getContext() != null && NetworkUtils2.isNetworkAvailable(getContext());
    }

    public boolean checkNetToast() {
        boolean available = isNetworkAvailable();
        if (!available) {
            toast("网络不给力");
        }
        return available;
    }

    public boolean checkActivityValid() {
        return getActivity() != null && !getActivity().isFinishing();
    }

    public void toast(String text) {
        if (getContext() != null) {
            Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public void showLoading() {
        statusLayer.show(getView() instanceof ViewGroup ? (ViewGroup) getView() : null, "加载中...");
    }

    public void showNoData() {
        statusLayer.show(getView() instanceof ViewGroup ? (ViewGroup) getView() : null, "暂无数据");
    }

    public void showNetworkErr() {
        statusLayer.show(getView() instanceof ViewGroup ? (ViewGroup) getView() : null, "网络不给力");
    }

    public void hideStatus() {
        statusLayer.hide();
    }

    /** What a tap on the network error view does; subclasses give a reload. */
    public android.view.View.OnClickListener getLoadListener() {
        return null;
    }

    /**
     * Only DESTROY_VIEW and DESTROY are ever pushed into this subject, in onDestroyView and
     * onDestroy. A stream bound through bindUntilEvent to any other FragmentEvent, such as PAUSE
     * or STOP, never ends here. RxLifecycle's own fragments emit every lifecycle event.
     */
    private final io.reactivex.subjects.PublishSubject<com.trello.rxlifecycle2.android.FragmentEvent> lifecycle =
            io.reactivex.subjects.PublishSubject.create();

    /** The fragment's view; throws when it has none (the support library's requireView is newer). */
    public android.view.View requireView() {
        android.view.View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }

    /** Ends a stream when the fragment reaches the given lifecycle event. */
    public <T> io.reactivex.ObservableTransformer<T, T> bindUntilEvent(final com.trello.rxlifecycle2.android.FragmentEvent event) {
        return new io.reactivex.ObservableTransformer<T, T>() {
            @Override
            public io.reactivex.ObservableSource<T> apply(io.reactivex.Observable<T> upstream) {
                return upstream.takeUntil(lifecycle.filter(new io.reactivex.functions.Predicate<com.trello.rxlifecycle2.android.FragmentEvent>() {
                    @Override
                    public boolean test(com.trello.rxlifecycle2.android.FragmentEvent e) {
                        return e == event;
                    }
                }));
            }
        };
    }

    @Override
    public void onDestroyView() {
        lifecycle.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycle.onNext(com.trello.rxlifecycle2.android.FragmentEvent.DESTROY);
        super.onDestroy();
    }

    /** The host's other name for getDialogLinkManager. */
    public DialogLinkManager getLinkDialogManager() {
        return getDialogLinkManager();
    }
}
