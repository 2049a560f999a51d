/*
 * Opens a fixed red-packet hall page through the Entrance/Fragment route. run ignores its URI and
 * extras, serialises a constant PageInfo with the SerializationService fetched in init, and
 * navigates when the context is an Activity, logging a warning otherwise.
 */
package com.yy.mobile.router.service

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.facade.service.BusinessService
import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.yy.mobile.ui.home.PageInfo
import com.yy.mobile.util.log.Logger

@Route(path = "/More/RedPacketHome")
class RedPacketHomeService : BusinessService {

    private lateinit var jsonParser: SerializationService

    override fun run(uri: Uri?, context: Context?, extras: Bundle?) {
        val pageInfo = PageInfo("yymobile://Discovery/RedPacketHome", "大厅", null)

        if (context is Activity) {
            ARouter.getInstance()
                    .build(Uri.parse("yymobile://Entrance/Fragment?page_info=${jsonParser.object2Json(pageInfo)}"))
                    .navigation(context)
        } else {
            Logger.warn(LOG_TAG, "content is not Activity!")
        }
    }

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }

    companion object {
        const val LOG_TAG = "RedPacketService"
    }
}
