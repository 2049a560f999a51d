// Stand-in for the host's anchor profile models: a song or short video of an anchor's works list.
package com.yymobile.core.profile;

public class SmallVideoWorksInfo extends AnchorWorkBase {
    public String snapshoturl;
    public String songname;
    public String resourcetype;
    public String resdesc;
    public String watchcount;
}
