/*
 * Maps a video code rate mode to its label text and to drawable resources. The text and the plain
 * icon take 0 for low and 1 for normal. The tag and disabled icons take 1 for low and 2 for
 * normal. In all four methods any other value, negatives included, falls through to the high
 * variant.
 */
package com.yy.mobile.ui.utils;

import com.yy.mobile.config.AppEnvironment;
import com.yy.mobile.plugin.pluginunionmain.R;

public class VideoCodeRateUtils {
    public static String getCodeRateText(int mode) {
        switch (mode) {
            case 0:
                // Reads the string through the context held by AppEnvironment, so the label
                // follows the app's current resources.
                return AppEnvironment.getInstance().getContext().getResources().getString(R.string.str_video_code_rate_low);
            case 1:
                return AppEnvironment.getInstance().getContext().getResources().getString(R.string.str_video_code_rate_normal);
            default:
                return AppEnvironment.getInstance().getContext().getResources().getString(R.string.str_video_code_rate_high);
        }
    }

    public static int getCodeRateIcon(int mode) {
        switch (mode) {
            case 0:
                return R.drawable.img_selector_video_code_rate_low;
            case 1:
                return R.drawable.img_selector_video_code_rate_normal;
            default:
                return R.drawable.img_selector_video_code_rate_high;
        }
    }

    /**
     * Uses a different numbering from getCodeRateIcon: mode 0 here returns the high tag icon,
     * while getCodeRateIcon(0) returns the low icon.
     */
    public static int getCodeRateTagIcon(int mode) {
        switch (mode) {
            case 1:
                return R.drawable.selector_mobile_live_video_mode_tag_low;
            case 2:
                return R.drawable.selector_mobile_live_video_mode_tag_normal;
            default:
                return R.drawable.selector_mobile_live_video_mode_tag_high;
        }
    }

    public static int getCodeRateDisabledIcon(int mode) {
        switch (mode) {
            case 1:
                return R.drawable.icon_live_mode_low_disable;
            case 2:
                return R.drawable.icon_live_mode_normal_disable;
            default:
                return R.drawable.icon_live_mode_high_disable;
        }
    }
}
