// Stand-in for the host's media SDK: the video encoder kinds.
package com.yymobile.core.media;

public enum VideoCodecType {
    HARD_CODEC_H264, HARD_CODEC_H265, SOFT_CODEC_X264, SOFT_CODEC_X265
}
