/*
 * Handles the server reply about an anchor's baike text and switches the fragment between its
 * baike and profile layouts. The JSON reply gives a status, a uid, the text and a flag, and the
 * flag is copied into fragment.hasBaike for every reply that parses. Layouts change only when the
 * reply's uid equals the fragment's anchorUid. A failed status, a false flag or any thrown error
 * records no baike for the anchor in the core and shows the profile layout instead.
 */
package com.yy.mobile.ui.profile.anchor;

import android.view.View;

import com.yy.mobile.http.HttpResponseListener;
import com.yy.mobile.util.log.Logger;
import com.yymobile.core.CoreManager2;

import org.json.JSONObject;

final class AnchorDocumentFragment$1
        implements HttpResponseListener<String> {

    /**
     * Processes the response from the server.
     *
     * @param result the response string
     */
    @Override
    public final void onResponse(final String result) {
        if (Logger.isDebuggable()) {
            Logger.debug("AnchorDoc", "AnchorDocumentFragment baikeRsp: " +
                    result, new Object[0]);
        }
        try {
            JSONObject resultObject = new JSONObject(result);
            int status = resultObject.optInt("result");
            long anchorUid = resultObject.optLong("uid");
            String baike = resultObject.optString("baike");
            // Set before the uid check, so a reply for another anchor still overwrites hasBaike.
            fragment.hasBaike = resultObject.optBoolean("flag");
            // A stale reply, e.g. uid 42 while the fragment shows anchor 7, leaves both layouts as
            // they are.
            if (fragment.anchorUid == anchorUid) {
                if (status == 0 && fragment.hasBaike) {
                    if (fragment.baikeTxt != null && baike != null) {
                        // optString gives an empty string for a missing key; the text gets a fixed
                        // indent of eight spaces.
                        fragment.baikeTxt.setText("        " + baike);
                    }
                    fragment.baikeLayout.setVisibility(View.VISIBLE);
                } else {
                    CoreManager2.getCore().setHasBaike(fragment.anchorUid, false);
                    fragment.profileLayout.setVisibility(View.VISIBLE);
                    fragment.baikeLayout.setVisibility(View.GONE);
                }
            }
        } catch (Throwable e) {
            // Catching Throwable covers malformed JSON and runtime errors alike and falls back to
            // the profile layout.
            Logger.error("AnchorDoc", "AnchorDocumentFragment response error, " +
                    "e = " + e, new Object[0]);
            CoreManager2.getCore().setHasBaike(fragment.anchorUid, false);
            fragment.profileLayout.setVisibility(View.VISIBLE);
            fragment.baikeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * the outer AnchorDocumentFragment.
     */
    private final AnchorDocumentFragment fragment;

    /**
     * Constructor.
     *
     * @param pFragment the outer fragment
     */
    AnchorDocumentFragment$1(
            final AnchorDocumentFragment pFragment) {
        fragment = pFragment;
    }
}
