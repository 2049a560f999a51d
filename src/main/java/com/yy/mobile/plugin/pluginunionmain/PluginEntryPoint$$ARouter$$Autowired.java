/*
 * ARouter injector for PluginEntryPoint. inject casts its target, stores a new generated route
 * initializer in the target's initalizer field, and looks up the serialization service.
 */
package com.yy.mobile.plugin.pluginunionmain;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$PluginInitalizer$$pluginunionmain;

public class PluginEntryPoint$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // A target of any other type throws ClassCastException.
    PluginEntryPoint substitute = (PluginEntryPoint)target;
    substitute.initalizer = new ARouter$$PluginInitalizer$$pluginunionmain();
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
  }
}
