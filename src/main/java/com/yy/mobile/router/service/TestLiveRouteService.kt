/*
 * When run from an Activity, serializes a fixed PageInfo to JSON and navigates to the entrance
 * fragment URI, passing that JSON as the page_info query value. From any other context it only
 * logs. init must be called before run, because it fills the lateinit jsonParser that run reads.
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

@Route(path = "/test/live/service")
class TestLiveRouteService: BusinessService {

    private lateinit var jsonParser: SerializationService

    override fun run(uri: Uri?, context: Context?, bundle: Bundle?) {


        val pageInfo = PageInfo("yymobile://test/live", "开发专用", null)
        // Navigation here needs an Activity context, so a null or non-Activity context takes the
        // log branch instead.
        if(context is Activity){
            ARouter.getInstance().build(Uri.parse("yymobile://Entrance/Fragment?page_info=${jsonParser.object2Json(pageInfo)}"))
                .navigation(context)
        }else{
            Logger.log("RedPacketService", "content is not Activity!")
        }
    }

    override fun init(context: Context?) {
        jsonParser = ARouter.getInstance().navigation(SerializationService::class.java)
    }
}
