// Stand-in for the host's popup (action sheet) item: its text and what a tap on it does.
package com.yy.mobile.ui.widget.dialog;

public class PopupItem {
    public interface ItemClickListener {
        void onItemClick();
    }

    public final String text;
    public final ItemClickListener listener;

    public PopupItem(String text, ItemClickListener listener) {
        this.text = text;
        this.listener = listener;
    }
}
