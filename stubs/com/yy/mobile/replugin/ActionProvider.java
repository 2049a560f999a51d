// Stand-in for the host app's partner-action registry: no partner app is installed here, so no
// action is registered for any interface.
package com.yy.mobile.replugin;

public class ActionProvider {
    public static <T> T getAction(Class<T> type) {
        return null;
    }
}
