// Stand-in for the host's parents-mode notice: the texts of the dialog shown when a feature is
// blocked in parents mode.
package com.yymobile.core;

public class ParentsModeDialogInfo {
    public String getTitle() {
        return "家长模式";
    }

    public String getMessage() {
        return "家长模式下不能送礼物";
    }

    public String getOkText() {
        return "知道了";
    }

    private String content;

    /** The dialog's text: what a page set, else the default message. */
    public String getContent() {
        return content == null ? getMessage() : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
