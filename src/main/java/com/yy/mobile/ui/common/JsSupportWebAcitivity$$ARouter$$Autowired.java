/*
 * When inject is called with the activity, fills JsSupportWebAcitivity.url from the launching
 * intent's "url" string extra. The target must be a JsSupportWebAcitivity, or the cast throws
 * ClassCastException.
 */
package com.yy.mobile.ui.common;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class JsSupportWebAcitivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    JsSupportWebAcitivity substitute = (JsSupportWebAcitivity)target;
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
