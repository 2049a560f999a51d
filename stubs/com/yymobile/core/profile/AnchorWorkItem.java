// Stand-in for the host's anchor profile models: one replay of an anchor's works list.
package com.yymobile.core.profile;

public class AnchorWorkItem extends AnchorWorkBase {
    public String worksType;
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
}
