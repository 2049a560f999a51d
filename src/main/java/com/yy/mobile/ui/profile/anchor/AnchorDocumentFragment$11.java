package com.yy.mobile.ui.profile.anchor;

import android.view.View;

import com.yymobile.core.im.event.UserIdEvent;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * the listener for observer UserIdEvent; hides the mark layout for the anchor.
 */

final class AnchorDocumentFragment$11 implements Consumer<UserIdEvent> {
    /**
     * Only an event for the current anchor hides the mark layout; events for other users are
     * ignored.
     */
    @Override
    public final void accept(@NonNull final UserIdEvent value)
            throws Exception {

        if (value.getUid() == fragment.anchorUid) {
            fragment.markLayout.setVisibility(View.GONE);
        }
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
    AnchorDocumentFragment$11(
            final AnchorDocumentFragment pFragment) {
        fragment = pFragment;
    }
}
