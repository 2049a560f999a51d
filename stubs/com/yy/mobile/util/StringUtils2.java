// Stand-in for the host's string utilities.
package com.yy.mobile.util;

public class StringUtils2 {
    public static long safeParseLong(String text) {
        try {
            return text == null ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
