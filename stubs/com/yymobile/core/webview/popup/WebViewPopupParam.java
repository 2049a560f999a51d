// Stand-in for the host's web popup parameters (a page's JSON, read by Gson): url, cancelable, dim and background, position per orientation, title bar.
package com.yymobile.core.webview.popup;

import java.io.Serializable;

public class WebViewPopupParam implements Serializable {
    public String url;
    public Boolean cancelable;
    public Float dimAlpha;
    public String backGroundColor;
    public Float backGroundAlpha;
    public WebViewPopupPosParam portrait;
    public WebViewPopupPosParam landscape;
    public WebViewPopupTitleBarParam titleBarParam;

    public static class WebViewPopupPosParam implements Serializable {
        public Integer width;
        public Integer height;
        public SizeType sizeType;
        public Integer horizontalGravity;
        public Integer verticalGravity;
        public Integer animationResId;

        public enum SizeType {
            PX, DP, PERCENT
        }
    }

    public static class WebViewPopupTitleBarParam implements Serializable {
        public Boolean withTitleBar;
        public String titleText;
        public String titleTextColor;
        public Float titleTextSize;
        public Integer backIconResId;
        public Integer closeIconResId;
        public TitleBarType titleBarType;

        public enum TitleBarType {
            WRAP_PARENT, OVER_PARENT
        }
    }
}
