/*
 * Recursive depth-first searches over a view tree that let tests find what a user would see. text
 * walks children in index order and skips any subtree whose root is not VISIBLE, so a hidden
 * parent hides all its descendants. row builds on text by climbing parents until one has a click
 * listener. webView uses the same walk with no visibility check.
 */
package com.yy.mobile.plugin.pluginunionmain;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

/** Finds what a user sees on a screen: the shown TextView with a text, the WebView. */
public final class ViewFinder {
    private ViewFinder() {
    }

    /** The first visible TextView under root whose text is the given one, or null. */
    public static TextView text(View root, String text) {
        // Visibility is checked on every node before going down, so an INVISIBLE or GONE ancestor
        // excludes its whole subtree even when a child is VISIBLE.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares against any CharSequence, so a styled text matches when its
        // characters equal text; text is the receiver and must not be null.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row the shown text sits on: the nearest ancestor (or the view itself) that takes clicks. */
    public static View row(View root, String text) {
        View view = text(root, text);
        // The climb stops at the first view with a click listener, or when the parent is not a
        // View, which gives null; it also gives null when the text was not found.
        while (view != null && !view.hasOnClickListeners()) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        return view;
    }

    /** The first WebView under root, or null. */
    public static WebView webView(View root) {
        if (root instanceof WebView) {
            return (WebView) root;
        }
        // The instanceof test in the loop condition ends the loop at once for a leaf; unlike text,
        // hidden subtrees are still searched.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            WebView found = webView(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
