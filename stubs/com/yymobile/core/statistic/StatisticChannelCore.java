// Stand-in for the host's statistics channel service: the channel names reported with statistics.
package com.yymobile.core.statistic;

import android.content.Context;

import com.yy.mobile.model.constant.Constants;

public class StatisticChannelCore {
    public String getStatChannel(Context context) {
        return Constants.CHANNEL;
    }

    public String getNetworkChannel(Context context) {
        return Constants.CHANNEL;
    }
}
