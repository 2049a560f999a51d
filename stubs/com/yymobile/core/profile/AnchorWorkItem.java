// Stand-in for the host's anchor profile models: one replay of an anchor's works list.
package com.yymobile.core.profile;

public class AnchorWorkItem extends AnchorWorkBase {
    public String replayId;
    public String ownerUid;
    public String title;
    public String coverUrl;
    public String nickname;

    /** True when the owner uid is a positive number. */
    public static boolean isValidOwnerUid(String ownerUid) {
        try {
            return ownerUid != null && Long.parseLong(ownerUid.trim()) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public String uid;
    public String anchorName;
    public String storeReason;
    public String videoType;
    public long likeCount;
    public int replayType;
    public String flags;

    /** True when the uid is a positive number. */
    public static boolean isValidUid(String uid) {
        return isValidOwnerUid(uid);
    }
}
