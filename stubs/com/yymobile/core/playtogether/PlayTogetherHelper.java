// Stand-in for the host's play-together (pay-one) plug-in helper: its plug-in id and name.
package com.yymobile.core.playtogether;

public class PlayTogetherHelper {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public String getPluginId() {
            return "playtogether";
        }

        public String getPluginName() {
            return "playtogether";
        }
    }
}
