// Stand-in for the host's anchor profile models: the base of an entry of an anchor's works list.
package com.yymobile.core.profile;

public class AnchorWorkBase {
    public int itemType;
    /** "0" replay or titles, "1" song, "2" short video. */
    public String worksType;
    /** The cover's height over its width. */
    public double heightRatio;
}
