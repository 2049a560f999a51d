/*
 * On each ImStateEvent, asks YYStore for the follow state of the fragment's current anchor and
 * shows the mark layout when the answer is true, hiding it otherwise. Errors from the request go
 * to a handler from ErrorHandlerFactory tagged with the fragment name.
 */
package com.yy.mobile.ui.profile.anchor;

import android.view.View;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yy.mobile.util.ErrorHandlerFactory;
import com.yymobile.core.im.event.ImStateEvent;
import com.yymobile.core.im.request.QueryFollowStateRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * the listener for observer ImStateEvent.
 */

final class AnchorDocumentFragment$10 implements Consumer<ImStateEvent> {

    @Override
    public final void accept(@NonNull final ImStateEvent value)
            throws Exception {

        // anchorUid is read when the event arrives, so the query follows whichever anchor the
        // fragment shows at that time.
        YYStore.INSTANCE.dispatch(new QueryFollowStateRequest(fragment.anchorUid))
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean)
                            throws Exception {

                        if (aBoolean) {
                            fragment.markLayout.setVisibility(View.VISIBLE);
                        } else {
                            fragment.markLayout.setVisibility(View.GONE);
                        }
                    }
                }, ErrorHandlerFactory
                        .create("AnchorDocumentFragment"));
    }

    /**
     * the outer AnchorDocumentFragment.
     */
    private final AnchorDocumentFragment fragment;

    /**
     * Constructor.
     *
     * @param pFragment the outer AnchorDocumentFragment
     */
    AnchorDocumentFragment$10(
            final AnchorDocumentFragment pFragment) {
        fragment = pFragment;
    }
}
