/*
 * Fills VLCVideoSimpleFragment fields from its arguments when ARouter injects into it.
 */
package com.yy.mobile.ui.sharpgirls;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class VLCVideoSimpleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    VLCVideoSimpleFragment substitute = (VLCVideoSimpleFragment)target;
    // Reads "param_portrait_fullscreen", falling back to the field's current value when the key is
    // absent.
    substitute.isPortraitFullscreen = substitute.getArguments().getBoolean("param_portrait_fullscreen", substitute.isPortraitFullscreen);
  }
}
