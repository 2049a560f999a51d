// Stand-in for the ARouter fork the host app ships: a plug-in's groups; several plug-ins may add to one group name.
package com.alibaba.android.arouter.facade.template;

import java.util.List;
import java.util.Map;

public interface IRouteRoot {
    void loadInto(Map<String, List<Class<? extends IRouteGroup>>> routes);
}
