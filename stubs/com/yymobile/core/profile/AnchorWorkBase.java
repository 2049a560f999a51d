// Stand-in for the host's anchor profile models: the base of an entry of an anchor's works list.
package com.yymobile.core.profile;

public class AnchorWorkBase {
    public int itemType;
}
