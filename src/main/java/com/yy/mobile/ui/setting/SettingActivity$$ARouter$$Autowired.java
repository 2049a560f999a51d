/*
 * Injects routed extras into a SettingActivity: inject casts the target, looks up ARouter's
 * SerializationService, and sets isFromFloatTip from the "from_float_tip" boolean extra, falling
 * back to the field's current value when the extra is absent.
 */
package com.yy.mobile.ui.setting;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SettingActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    SettingActivity substitute = (SettingActivity)target;
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    substitute.isFromFloatTip = substitute.getIntent().getBooleanExtra("from_float_tip", substitute.isFromFloatTip);
  }
}
