// Stand-in for the host's rich-text utilities (emoticons, channel tickets in chat text): a text is
// rich when it holds an emoticon code "/{xx"; truncation keeps maxLength characters (an emoticon
// code counts as one) and adds "..." when it cut.
package com.yy.mobile.richtext;

import android.content.Context;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RichTextUtils {
    private static final Pattern EMOTICON = Pattern.compile("/\\{[a-zA-Z0-9]{2}");

    public static boolean hasRichText(String text, Context context) {
        return text != null && EMOTICON.matcher(text).find();
    }

    public static boolean hasRichContent(String text, Context context) {
        return hasRichText(text, context);
    }

    /** Keeps maxLength units (characters or emoticon codes); ellipsisDots of 1 or 2 add "..." when cut. */
    public static String truncateRichText(String text, int maxLength, int ellipsisDots) {
        if (text == null) {
            return null;
        }
        StringBuilder out = new StringBuilder();
        int units = 0;
        int i = 0;
        Matcher m = EMOTICON.matcher(text);
        while (i < text.length()) {
            if (units == maxLength) {
                return out.append("...").toString();
            }
            if (m.find(i) && m.start() == i) {
                out.append(m.group());
                i = m.end();
            } else {
                out.append(text.charAt(i));
                i++;
            }
            units++;
        }
        return out.toString();
    }

    public static String truncate(String text, int maxLength, int ellipsisDots) {
        return truncateRichText(text, maxLength, ellipsisDots);
    }
}
