// Stand-in for the host's anchor profile models: the title shown for a works category.
package com.yymobile.core.profile;

public class AnchorWorksTitles extends AnchorWorkBase {
    public static String getTitle(String category) {
        return category == null || category.isEmpty() ? "作品" : category;
    }

    public String titleType;
    public String titleIconUrl;
    public String score;

    public static String titleOf(String titleType) {
        return getTitle(titleType);
    }
}
