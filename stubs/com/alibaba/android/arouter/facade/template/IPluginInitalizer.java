// Stand-in for the ARouter fork the host app ships: hands ARouter.addPluginRouteMap a plug-in's three tables.
package com.alibaba.android.arouter.facade.template;

public interface IPluginInitalizer {
    IProviderGroup initProviderIndex();

    IInterceptorGroup initInterceptorsIndex();

    IRouteRoot initRootIndex();
}
