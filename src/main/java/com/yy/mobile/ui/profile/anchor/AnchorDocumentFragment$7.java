/*
 * Receives the mark state, shows the mark layout when it is true and hides it when false. Only a
 * true value also dispatches a MarkRequest for the fragment's anchor through YYStore.
 */
package com.yy.mobile.ui.profile.anchor;

import android.view.View;

import com.yy.mobile.baseapi.model.store.YYStore;
import com.yymobile.core.im.request.MarkRequest;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * the listener for the mark state result.
 */

final class AnchorDocumentFragment$7 implements Consumer<Boolean> {
    @Override
    public final void accept(@NonNull final Boolean value) throws Exception {

        fragment.markLayout.setVisibility(value ? View.VISIBLE : View.GONE);
        if (value) {
            // The dispatch result is not subscribed to here, so no reply is handled in this class.
            YYStore.INSTANCE.dispatch(new MarkRequest(fragment.anchorUid));
        }
    }

    /**
     * the outer AnchorDocumentFragment.
     */
    private final AnchorDocumentFragment fragment;

    /**
     * Constructor.
     *
     * @param pFragment the Outer AnchorDocumentFragment
     */
    AnchorDocumentFragment$7(
            final AnchorDocumentFragment pFragment) {
        fragment = pFragment;
    }
}
