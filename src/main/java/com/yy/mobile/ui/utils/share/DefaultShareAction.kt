/*
 * Fallback share implementation for any platform without its own. It shows no dialog and only logs
 * a warning with all four share fields, so a share request that did nothing still leaves a trace.
 */
package com.yy.mobile.ui.utils.share

import android.content.Context
import com.unionyy.mobile.spdt.annotation.SpdtActual
import com.yy.mobile.util.log.Logger

/**
 * 说明：默认平台、不支持平台的分享 实现
 */
@SpdtActual
class DefaultShareAction : SpdtShareAction {

    override fun showShareDialog(context: Context, title: String, content: String, shareUrl: String, imageUrl: String) {
        Logger.warn("SpdtShareAction", "DefaultShareAction: showShareDialog default nothing, title = " + title
                + ", content = " + content + ", shareUrl = " + shareUrl + ", imageUrl = " + imageUrl)
    }
}
