// Stand-in for the host's anchor profile models: the "no more works" footer entry (one shared value).
package com.yymobile.core.profile;

public class FooterWorkItem extends AnchorWorkBase {
    public static final FooterWorkItem ITEM_NO_MORE = new FooterWorkItem();
}
