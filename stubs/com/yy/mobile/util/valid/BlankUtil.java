// Stand-in for the host app's blank checks: a collection is blank when it is null or empty.
package com.yy.mobile.util.valid;

import java.util.Collection;

public class BlankUtil {
    public static boolean isBlank(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
