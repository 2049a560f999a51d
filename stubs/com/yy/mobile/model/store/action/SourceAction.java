// Stand-in for the host's model store: sets the app's source in the store state.
package com.yy.mobile.model.store.action;

public class SourceAction {
    public final String source;

    public SourceAction(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        return "SourceAction(" + source + ")";
    }
}
