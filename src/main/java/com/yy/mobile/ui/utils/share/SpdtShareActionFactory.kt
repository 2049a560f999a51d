/*
 * Picks the share implementation by comparing the exact class of the current platform. Xiaomi and
 * Meipai get their own actions, and everything else gets the logging-only default, so create never
 * actually returns null.
 */
package com.yy.mobile.ui.utils.share

import com.unionyy.mobile.spdt.CoreProxy
import com.unionyy.mobile.spdt.SpdtFactory
import com.unionyy.mobile.spdt.annotation.MeipaiPlatform
import com.unionyy.mobile.spdt.annotation.SpdtKeep
import com.unionyy.mobile.spdt.annotation.XiaomiPlatform

@SpdtKeep
class SpdtShareActionFactory : SpdtFactory<SpdtShareAction> {

    override fun create(): SpdtShareAction? {
        val actualClass = CoreProxy.currentPlatform().javaClass
        return if (actualClass == XiaomiPlatform::class.java) {
            XiaomiShareAction()
        } else if (actualClass == MeipaiPlatform::class.java) {
            MeipaiShareAction()
        } else {
            DefaultShareAction()
        }
    }
}
