/*
 * Opens the feedback page from an Activity by starting a main action and then routing to a fixed
 * path.
 */
package com.yy.mobile.union

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.alibaba.android.arouter.launcher.ARouter
import com.unionyy.mobile.meipai.api.MP2YYFeedbackAction
import com.yy.android.small.Small

class Union2YYFeedbackActionImpl : MP2YYFeedbackAction {
    override fun gotoFeedbackPage(context: Activity) {
        // Small starts the START_MAIN intent first, and only after that does ARouter navigate to
        // the feedback route.
        Small.startAction(Intent("START_MAIN"), context)
        ARouter.getInstance().build(Uri.parse("/PersonalCenter/Feed_Back")).navigation(context)
    }
}
