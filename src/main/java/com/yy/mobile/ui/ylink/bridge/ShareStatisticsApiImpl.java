/*
 * Reports share events to the statistic core under the current user's uid. Both methods build the
 * same property set, shareId under key1 and shareName under key2, and differ only in the event
 * code passed as the third argument.
 */
package com.yy.mobile.ui.ylink.bridge;

import com.yy.hiidostatis.defs.obj.Property;
import com.yy.mobile.bizmodel.login.LoginUtil;
import com.yy.mobile.ylink.bridge.coreapi.BaseShareComponentApi;
import com.yymobile.core.CoreManager3;
import com.yymobile.core.statistic.StatisticCore;

public class ShareStatisticsApiImpl extends BaseShareComponentApi {

    @Override
    public void shareTypeStatic(String shareName, int shareId) {
        Property property = new Property();
        // String.valueOf turns a shareId of 5 into the string "5".
        property.putString("key1", String.valueOf(shareId));
        property.putString("key2", shareName);

        CoreManager3.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), "52101", "0001", property);
    }

    @Override
    public void shareSuccessStatic(String shareName, int shareId) {
        Property property = new Property();
        property.putString("key1", String.valueOf(shareId));
        property.putString("key2", shareName);

        CoreManager3.getCore(StatisticCore.class).reportEvent(LoginUtil.getUid(), "52101", "0002", property);
    }
}
