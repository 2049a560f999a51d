// Stand-in for the host's face (avatar) helper kinds.
package com.yy.mobile.ui.home;

public class FaceHelperFactory {
    public enum FaceType {
        FriendFace, UserFace
    }
}
