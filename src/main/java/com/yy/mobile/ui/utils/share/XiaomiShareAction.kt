/*
 * Share implementation for the Xiaomi platform. It logs the request, packs the four fields into a
 * YYShareInfo and hands it to the YY2MIShareAction supplied by ActionProvider.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.unionyy.mobile.spdt.annotation.XiaomiPlatform
import com.yy.mobile.miapi.YY2MIShareAction
import com.yy.mobile.miapi.YYShareInfo
import com.yy.mobile.replugin.ActionProvider
import com.yy.mobile.util.log.Logger

/**
 * 说明：小米平台 分享 实现
 */
@SpdtActual(XiaomiPlatform::class)
class XiaomiShareAction : SpdtShareAction {

    override fun showShareDialog(context: Context, title: String, content: String, shareUrl: String, imageUrl: String) {
        Logger.info("SpdtShareAction", "XiaomiShareAction: showShareDialog. title = " + title + ", content = " + content
                + ", shareUrl = " + shareUrl + ", imageUrl = " + imageUrl)
        // The three trailing Long arguments are always passed as zero.
        val yyShareInfo = YYShareInfo(title, content, shareUrl, imageUrl, 0L, 0L, 0L)
        // The third argument is passed as null. If no action is provided, nothing is shown.
        ActionProvider.getAction(YY2MIShareAction::class.java)?.showShareDialog(context, yyShareInfo, null)
    }
}
