// Stand-in for the host app's text helper.
package com.yy.mobile.util;

public class TextUtil {
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
