// Stand-in for the ARouter fork the host app ships: a plug-in's providers, keyed by the interface they are found by.
package com.alibaba.android.arouter.facade.template;

import com.alibaba.android.arouter.facade.model.RouteMeta;

import java.util.Map;

public interface IProviderGroup {
    void loadInto(Map<String, RouteMeta> providers);
}
