// Stand-in for the host's validation helpers.
package com.yy.mobile.util.valid;

public class ValidateUtils {
    /** Null, empty or only whitespace. */
    public static boolean isBlank(String text) {
        return text == null || text.trim().isEmpty();
    }
}
