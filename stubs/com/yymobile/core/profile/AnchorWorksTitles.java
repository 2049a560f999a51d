// Stand-in for the host's anchor profile models: the title shown for a works category.
package com.yymobile.core.profile;

public class AnchorWorksTitles {
    public static String getTitle(String category) {
        return category == null || category.isEmpty() ? "作品" : category;
    }
}
