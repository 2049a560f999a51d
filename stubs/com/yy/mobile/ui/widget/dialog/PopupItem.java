// Stand-in for the host's popup list item: a text and what a click on it does.
package com.yy.mobile.ui.widget.dialog;

public class PopupItem {
    public final String text;
    public final ItemClickListener clickListener;

    public PopupItem(String text, ItemClickListener clickListener) {
        this.text = text;
        this.clickListener = clickListener;
    }

    public interface ItemClickListener {
        void onItemClick();
    }
}
