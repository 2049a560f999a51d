// Stand-in for the host's pure web view configuration: the options a container is created with.
package com.yy.mobile.ui.webview.purewebview;

public class PureWebviewConfig {
    public static class PureWebviewParams {
        public boolean inflateLayout;
        public boolean invisible;
        public boolean disablePullRefresh;
        public boolean disableJavaScript;
        public boolean transparentBackground;
        public String url;
        public boolean enableFeatures;
        /** Bits of the web view features to turn on (see the plug-in's FeatureFlags). */
        public int featureFlags;
    }
}
