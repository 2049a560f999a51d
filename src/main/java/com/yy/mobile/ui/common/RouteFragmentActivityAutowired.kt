/*
 * Fills RouteFragmentActivity's injected fields, copying the "page_info" extra into
 * activityInfoString and setting jsonService from a SerializationService that ARouter looks up.
 */
package com.yy.mobile.ui.common

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `RouteFragmentActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        val target = `object` as RouteFragmentActivity

        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)

            // A missing extra leaves activityInfoString unset, so reading pageInfo later throws.
            target.intent.getStringExtra("page_info")?.let { target.activityInfoString = it }

        target.jsonService = ARouter.getInstance().navigation(SerializationService::class.java)

    }
}
