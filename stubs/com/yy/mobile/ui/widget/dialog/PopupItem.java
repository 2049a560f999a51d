// Stand-in for the host app's popup menu: one item, its text and what a click does.
package com.yy.mobile.ui.widget.dialog;

public class PopupItem {
    public final String text;
    public final ItemClickListener listener;

    public PopupItem(String text, ItemClickListener listener) {
        this.text = text;
        this.listener = listener;
    }

    public interface ItemClickListener {
        void onItemClick();
    }
}
