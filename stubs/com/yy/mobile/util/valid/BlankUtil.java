// Stand-in for the host's validation utility: whether a value is null or empty.
package com.yy.mobile.util.valid;

import java.util.Collection;

public class BlankUtil {
    public static boolean isBlank(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
