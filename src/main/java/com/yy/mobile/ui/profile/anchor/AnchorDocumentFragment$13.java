/*
 * On each RemarkMapEvent, looks up the fragment's anchor in the remark map and shows that remark
 * in tvRemark.
 */
package com.yy.mobile.ui.profile.anchor;

import com.yy.mobile.util.StringUtils;
import com.yymobile.core.im.event.RemarkMapEvent;

import java.util.Map;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * the listener for observer RemarkMapEvent; shows the anchor's remark.
 */

final class AnchorDocumentFragment$13 implements Consumer<RemarkMapEvent> {
    @Override
    public final void accept(@NonNull final RemarkMapEvent value)
            throws Exception {
        Map<Long, String> map = value.getRemarks();
        // An empty map returns early and keeps the remark already shown.
        if (StringUtils.isEmpty(map)) {
            return;
        }
        // A map without an entry for the anchor gives null, which clears the shown remark.
        String remark = value.getRemarks().get(fragment.anchorUid);
        fragment.tvRemark.setText(remark);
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
    AnchorDocumentFragment$13(
            final AnchorDocumentFragment pFragment) {
        fragment = pFragment;
    }
}
