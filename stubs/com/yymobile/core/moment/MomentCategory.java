// Stand-in for the host's moment (feed) list categories.
package com.yymobile.core.moment;

public enum MomentCategory {
    All, Follow, Video
}
