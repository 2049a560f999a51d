// Stand-in for the host's push statistics helper: the property sent with a push-related event.
package com.yymobile.core.statistic.pushnotify;

import com.yy.hiidostatis.defs.obj.Property;

public class PushNotifyStatHelper {
    public static Property createProperty() {
        return new Property();
    }
}
