/*
 * Both values are fixed in the constructor and read back exactly as given, with no checks.
 */
package com.yy.mobile.plugin.main.events;

/**
 * Answer to a live cover check: result (1 = accepted) and the cover address checked.
 */
public class AnchorCoverCheckEvent {
    private final int result;
    /**
     * Ties the answer to the cover it checked, so a reader can match it to its own request.
     */
    private final String coverUrl;

    public AnchorCoverCheckEvent(int result, String coverUrl) {
        this.result = result;
        this.coverUrl = coverUrl;
    }

    public int getResult() {
        return result;
    }

    public String getCoverUrl() {
        return coverUrl;
    }
}
