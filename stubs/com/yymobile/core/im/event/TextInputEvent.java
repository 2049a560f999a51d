// Stand-in for the host's IM event: a text (e.g. a remark) the server accepted.
package com.yymobile.core.im.event;

public class TextInputEvent {
    private final String text;

    public TextInputEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
