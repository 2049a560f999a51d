// Stand-in for the host app's string utilities.
package com.yy.mobile.util;

public class StringUtils {
    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
