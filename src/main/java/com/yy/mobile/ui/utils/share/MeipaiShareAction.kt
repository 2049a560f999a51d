/*
 * Share implementation for the Meipai platform. It logs the request, then forwards all four fields
 * unchanged to the ShareCore obtained from CoreManager3.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context
import com.unionyy.mobile.spdt.annotation.MeipaiPlatform
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.util.log.Logger
import com.yymobile.core.CoreManager3
import com.yymobile.core.share.ShareCore

/**
 * 说明：美拍平台 分享 实现
 */
@SpdtActual(MeipaiPlatform::class)
class MeipaiShareAction : SpdtShareAction {

    override fun showShareDialog(context: Context, title: String, content: String, shareUrl: String, imageUrl: String) {
        Logger.info("SpdtShareAction", "MeipaiShareAction: showShareDialog. title = " + title + ", content = " + content
                + ", shareUrl = " + shareUrl + ", imageUrl = " + imageUrl)
        val meipaiShareCore = CoreManager3.getCore(ShareCore::class.java)
        // When getCore returns null, the ?. call skips sharing, and the info log above is the only
        // effect.
        meipaiShareCore?.share(context, title, content, shareUrl, imageUrl)
    }
}
