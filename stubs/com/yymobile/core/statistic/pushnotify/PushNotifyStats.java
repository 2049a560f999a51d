// Stand-in for the host's push statistics: the property sent with a push event.
package com.yymobile.core.statistic.pushnotify;

import com.yy.hiidostatis.defs.obj.Property;

public class PushNotifyStats {
    public static Property createProperty() {
        return new Property();
    }
}
