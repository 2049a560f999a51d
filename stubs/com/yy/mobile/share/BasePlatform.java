// Stand-in for the host's share SDK: a share platform and the parameters of one share.
package com.yy.mobile.share;

public class BasePlatform {
    private final String name;

    public BasePlatform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public static class ShareParams {
        private String musicUrl;
        private int shareType;

        public void setMusicUrl(String musicUrl) {
            this.musicUrl = musicUrl;
        }

        public String getMusicUrl() {
            return musicUrl;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }
    }
}
