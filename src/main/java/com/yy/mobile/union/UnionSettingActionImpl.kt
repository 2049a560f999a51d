/*
 * Singleton that opens the settings screen from an Activity with the same two steps as the
 * feedback action.
 */
package com.yy.mobile.union

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.yy.android.small.Small
import com.yy.mobile.baseapi.Union2YYSettingAction

object UnionSettingActionImpl : Union2YYSettingAction {
    override fun gotoSettingActivity(context: Activity) {
        // START_MAIN is started through Small before ARouter navigates to the settings route.
        Small.startAction(Intent("START_MAIN"), context)
        ARouter.getInstance().build(Uri.parse("/PersonalCenter/Setting")).navigation(context)
    }
}
