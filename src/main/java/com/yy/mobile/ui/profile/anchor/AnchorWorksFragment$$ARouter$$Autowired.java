/*
 * Fills AnchorWorksFragment's anchorUid and isShopPagerPopupComponent from its arguments bundle.
 * When a key is absent, each field keeps its current value as the default. The fragment calls this
 * through ARouter inject from onCreate, and only when arguments exist, because getArguments() is
 * dereferenced here without a check.
 */
package com.yy.mobile.ui.profile.anchor;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnchorWorksFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        AnchorWorksFragment substitute = (AnchorWorksFragment)target;
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        substitute.anchorUid = substitute.getArguments().getLong("extra_anchor_uid", substitute.anchorUid);
        substitute.isShopPagerPopupComponent = substitute.getArguments().getBoolean("IsShopPagerPopupComponent", substitute.isShopPagerPopupComponent);
    }
}
